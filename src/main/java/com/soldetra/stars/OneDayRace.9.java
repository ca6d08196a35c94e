package com.soldetra.stars;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.InterstitialAd;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

// Race setup and the per-tick race update: scoring the mountain, sprint and
// finish-line checkpoints, switching between teams and turns, and the
// weather messages.
public class OneDayRace extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	Sprite lineas;

	private Scene mScene;

	private ZoomCamera mSmoothCamera;

	private PhysicsWorld mPhysicsWorld;

	private Sprite sombra;
	Etapas etapa;
	int etapaSelect = 0;

	private Text time;
	Text textoInfo;
	Text textoInfo2;
	private int quitarInfo = 0;
	private boolean enMovimiento = false;

	private int numChapas = 2;

	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;

	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;

	int chapaSelectFuera3 = 2;

	private int chapaTurnoL;
	private int chapaTurnoV;
	private int chapaTurnoL2;
	private int chapaTurnoV2;
	private int chapaTurnoV3;

	private AnimatedSprite casa[];
	private AnimatedSprite fuera[];
	private AnimatedSprite fuera2[];
	private AnimatedSprite casa2[];
	private AnimatedSprite fuera3[];

	boolean casaAcabo[];
	boolean casaAcabo2[];
	boolean fueraAcabo[];
	boolean fueraAcabo2[];
	boolean fueraAcabo3[];

	ITextureRegion cespedTextureRegion;
	ITextureRegion cesped1TextureRegion;
	ITextureRegion cesped2TextureRegion;
	ITextureRegion cesped3TextureRegion;
	ITextureRegion cesped4TextureRegion;
	ITextureRegion cesped5TextureRegion;
	ITextureRegion cesped6TextureRegion;
	ITextureRegion cesped7TextureRegion;
	ITextureRegion cesped8TextureRegion;
	ITextureRegion cesped9TextureRegion;

	boolean jugando = false;

	/**
	 * Team whose turn it is, 1..5. Shots, checkpoint credit and the camera all follow it.
	 */
	int turno = 1;

	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;

	boolean pulsoShot = false;

	boolean evento = false;

	boolean paseBueno = false;

	boolean bolaEnMovimiento = false;

	float vectorX, vectorY;

	boolean tocoBola = false;

	boolean expulsado = false;

	boolean chapaLanzoL[];
	boolean chapaLanzoV[];
	boolean chapaLanzoL2[];
	boolean chapaLanzoV2[];
	boolean chapaLanzoV3[];

	boolean balonSelect = false;

	private int quitarClasificacion = 0;

	/**
	 * Weather state: 0 dry, 1 rain, 2 heavy rain, -1 sun out, which is final.
	 */
	int meteo = 0;

	int queToco;
	float posBolaX;
	float posBolaY;

	int ultimoEnTocar = 0;
	boolean finMatch = false;

	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;

	HUD hud = new HUD();
	Text pendienteText;
	TimerHandler relojJuego;

	SharedPreferences prefs;

	InterstitialAd interstitial;
	/**
	 * Player turns left before an interstitial may be shown.
	 */
	int contadorPubli = 10;
	boolean cargandoPubli = false;
	boolean cerroPubli = false;

	private Sprite selShotBanana;

	Club clubLocal;
	Club clubFuera;
	Club clubLocal2;
	Club clubFuera2;
	Club clubFuera3;
	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;

	int tiroSelect;

	boolean tocoAlgo = false;

	boolean tocaTierra = false;

	/**
	 * Ticks from a shot to its settlement. Espera starts one above this, so nothing is settled
	 * before the first shot.
	 */
	int timeEspera = 15;
	int espera = timeEspera + 1;

	int tipoEtapa = 0;

	boolean seSalio = false;
	boolean salio = false;

	boolean seDirty = false;
	boolean dirty = false;

	boolean tocaMenosUno = false;
	boolean tocaMasUno = false;

	boolean tiroBanana = false;

	int ultimoTurno = 0;

	boolean pensando = false;
	Rectangle reset;
	boolean haTirado = false;

	int queEquipoToco = -1;
	int cualToco = -1;

	int numMeta = 0;
	String nomCiclistaMeta = "";

	boolean yaLanzo = false;

	/**
	 * Stored indices of the first three finishers; -1 until that place is taken.
	 */
	int primero = -1;
	int segundo = -1;
	int tercero = -1;

	boolean alLadoCompy = false;

	/**
	 * Line crossings after the first that a rider needs to finish.
	 */
	int numLaps = 2;

	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontPeque;


	/**
	 * Resets every rider of all five teams, picks the stage and starting team, builds the HUD,
	 * track and physics, and registers the per-tick race update. It expects the five rider arrays
	 * and their Acabo arrays to hold at least numChapas entries.
	 */
	public void crearGame() {

		for (int i = 0; i < numChapas; i++) {
			locales[i].setPosObjetivo(-1);
			locales[i].setDamage(0);
			locales[i].setTocoIntermedio(true);
			locales[i].setVuelta(-1);
			casaAcabo[i] = false;

			locales2[i].setPosObjetivo(-1);
			locales2[i].setDamage(0);
			locales2[i].setTocoIntermedio(true);
			locales2[i].setVuelta(-1);
			casaAcabo2[i] = false;

			visitantes[i].setPosObjetivo(-1);
			visitantes[i].setDamage(0);
			visitantes[i].setTocoIntermedio(true);
			visitantes[i].setVuelta(-1);
			fueraAcabo[i] = false;

			visitantes2[i].setPosObjetivo(-1);
			visitantes2[i].setDamage(0);
			visitantes2[i].setTocoIntermedio(true);
			visitantes2[i].setVuelta(-1);
			fueraAcabo2[i] = false;

			visitantes3[i].setPosObjetivo(-1);
			visitantes3[i].setDamage(0);
			visitantes3[i].setTocoIntermedio(true);
			visitantes3[i].setVuelta(-1);
			fueraAcabo3[i] = false;
		}

		Random saques = new Random();

		Random r = new Random();

		// Saque is in 2..5, and in stage type 0 it decides which team starts.
		int saque = r.nextInt(4) + 2;

		if (tipoEtapa == 0) {

			// The starting team's selection stays at rider 0, while every other team starts on
			// rider numChapas - 1.
			chapaSelectCasa = 0;
			chapaSelectFuera = 0;
			chapaSelectCasa2 = 0;
			chapaSelectFuera2 = 0;
			chapaSelectFuera3 = 0;

			turno = saque;
			if (turno == 1) {
				if (numChapas >= 2) {

					chapaSelectFuera = numChapas - 1;
					chapaSelectCasa2 = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					// The starting team takes poles 1 and 6. The others follow in a fixed
					// rotation, and each team's second rider sits five places behind its first.
					// Only indices 0 and 1 get a pole.
					locales[0].setPole(1);
					locales[1].setPole(6);

					visitantes[0].setPole(2);
					visitantes[1].setPole(7);

					locales2[0].setPole(3);
					locales2[1].setPole(8);

					visitantes2[0].setPole(4);
					visitantes2[1].setPole(9);

					visitantes3[0].setPole(5);
					visitantes3[1].setPole(10);

				}
			}

			if (turno == 2) {
				if (numChapas >= 2) {

					chapaSelectCasa = numChapas - 1;
					chapaSelectCasa2 = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					visitantes[0].setPole(1);
					visitantes[1].setPole(6);

					locales2[0].setPole(2);
					locales2[1].setPole(7);

					visitantes2[0].setPole(3);
					visitantes2[1].setPole(8);

					visitantes3[0].setPole(4);
					visitantes3[1].setPole(9);

					locales[0].setPole(5);
					locales[1].setPole(10);

				}
			}

			if (turno == 3) {
				if (numChapas >= 2) {

					chapaSelectFuera = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					locales2[0].setPole(1);
					locales2[1].setPole(6);

					visitantes2[0].setPole(2);
					visitantes2[1].setPole(7);

					visitantes3[0].setPole(3);
					visitantes3[1].setPole(8);

					locales[0].setPole(4);
					locales[1].setPole(9);

					visitantes[0].setPole(5);
					visitantes[1].setPole(10);

				}
			}

			if (turno == 4) {
				if (numChapas >= 2) {

					chapaSelectCasa2 = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					visitantes2[0].setPole(1);
					visitantes2[1].setPole(6);

					visitantes3[0].setPole(2);
					visitantes3[1].setPole(7);

					locales[0].setPole(3);
					locales[1].setPole(8);

					visitantes[0].setPole(4);
					visitantes[1].setPole(9);

					locales2[0].setPole(5);
					locales2[1].setPole(10);

				}
			}

			if (turno == 5) {
				if (numChapas >= 2) {

					chapaSelectCasa2 = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;

					visitantes3[0].setPole(1);
					visitantes3[1].setPole(6);

					locales[0].setPole(2);
					locales[1].setPole(7);

					visitantes[0].setPole(3);
					visitantes[1].setPole(8);

					locales2[0].setPole(4);
					locales2[1].setPole(9);

					visitantes2[0].setPole(5);
					visitantes2[1].setPole(10);

				}
			}

		}

		switch (etapaSelect) {

		case 0:

			etapa = new Etapas(0, 5, 2);
			break;
		case 1:

			etapa = new Etapas(1, 5, 2);
			break;

		case 2:

			etapa = new Etapas(2, 5, 2);
			break;
		case 3:

			etapa = new Etapas(3, 5, 2);
			break;

		}

		arrancaCespedes(etapa.getEtapa() + 1);

		// The track sprite is 2000×1200 scaled by 1.25 (2500×1500). The camera bounds leave 150
		// units of margin around it and cap how far the view can pan.
		mSmoothCamera.setBounds(-150, -150, 3150, 1950);
		mSmoothCamera.setBoundsEnabled(true);
		mSmoothCamera.setZoomFactor(1f);
		mSmoothCamera.setCenter(etapa.getPosicionSalida(0).getX(), etapa
				.getPosicionSalida(0).getY());

		jugando = true;

		reproducirSonido(10, 0.05f);

		chapaLanzoL = new boolean[numChapas];
		chapaLanzoV = new boolean[numChapas];
		chapaLanzoL2 = new boolean[numChapas];
		chapaLanzoV2 = new boolean[numChapas];
		chapaLanzoV3 = new boolean[numChapas];
		for (int i = 0; i < numChapas; i++) {
			chapaLanzoL[i] = false;
			chapaLanzoV[i] = false;
			chapaLanzoL2[i] = false;
			chapaLanzoV2[i] = false;
			chapaLanzoV3[i] = false;
		}

		// In AndEngine a Text holds no more characters than its initial string. Later setText
		// calls on this field must stay within that length.
		textoInfo2 = new Text(228, 248, mStrokeFontBig,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo2);
		textoInfo2.setColor(Color.YELLOW);
		textoInfo2.setVisible(false);

		crearHudPendiente();

		pendienteText = new Text(780, 470, mStrokeFontHud,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		pendienteText.setVisible(false);
		hud.attachChild(pendienteText);

		boolean quienSale = r.nextBoolean();

		balonSelect = r.nextBoolean();

		tiroSelect = 2;

		final Sprite fondoCesped = new Sprite(0, 0, 1000, 600,
				cespedTextureRegion, this.getVertexBufferObjectManager());
		final SpriteBackground background = new SpriteBackground(
				fondoCesped);
		mScene.setBackground(background);

		if (etapa.getEtapa() == 0) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped1TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 1) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped2TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 2) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped3TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 3) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped4TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 4) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped5TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 5) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped6TextureRegion,
					this.getVertexBufferObjectManager());
		}

		if (etapa.getEtapa() == 6) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped7TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 7) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped8TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 8) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped9TextureRegion,
					this.getVertexBufferObjectManager());
		}

		lineas.setScale(1.25f);
		lineas.setPosition(250, 150);

		mScene.attachChild(lineas);

		hud.setVisible(true);

		if (turno == 1) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("SALES");
			} else {
				textoInfo.setText("YOU PLAY");
			}
		}
		if (turno == 2) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 2 SALE");
			} else {
				textoInfo.setText("TEAM 2 PLAY");
			}
		}
		if (turno == 3) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 3 JUEGA");
			} else {
				textoInfo.setText("TEAM 3 PLAY");
			}
		}
		if (turno == 4) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 4 JUEGA");
			} else {
				textoInfo.setText("TEAM 4 PLAY");
			}
		}
		if (turno == 5) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 5 JUEGA");
			} else {
				textoInfo.setText("TEAM 5 PLAY");
			}
		}

		// This centres the message on the 1000-wide HUD.
		textoInfo.setPosition(500 - (textoInfo.getWidth() / 2.0f), 50);

		hud.attachChild(textoInfo);

		quitarInfo = 0;
		quitarClasificacion = 0;
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		new GregorianCalendar().set(1983, 5, 8, 0, 0, 0);

		// The physics world is only created when the just-played flag is false; otherwise the one
		// already in mPhysicsWorld is reused.
		boolean restart = prefs.getBoolean("F1OneDayRaceAcabaDeJugar", false);

		if (!restart) {
			// It uses 30 fixed steps per second and zero gravity, so riders move only by shot
			// impulses, with 8 velocity iterations and 1 position iteration.
			mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0),
					false, 8, 1);
		}

		this.getVertexBufferObjectManager();

		chapaTurnoL = 2;
		chapaTurnoV = 2;
		chapaTurnoL2 = 2;
		chapaTurnoV2 = 2;
		chapaTurnoV3 = 2;

		// In stage type 1 three computer riders start already placed at fixed objectives with
		// preset shot counts. On stages 0, 2 and 3 two of them are placed one objective earlier.
		if (tipoEtapa == 1) {
			visitantes[0].setPosObjetivo(3);
			visitantes[0].setTiros(1);
			locales2[0].setPosObjetivo(7);
			locales2[0].setTiros(2);
			visitantes2[0].setPosObjetivo(10);
			visitantes2[0].setTiros(3);
			if (etapa.getEtapa() == 0 || etapa.getEtapa() == 2
					|| etapa.getEtapa() == 3) {
				locales2[0].setPosObjetivo(6);
				locales2[0].setTiros(2);
				visitantes2[0].setPosObjetivo(9);
				visitantes2[0].setTiros(4);
			}

			// Variar is in -20..19, and the same offset is applied to both axes of all three
			// riders.
			int variar = r.nextInt(40) - 20;

			etapa.setFuera(
					0,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
			etapa.setCasa2(
					0,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
			etapa.setFuera2(
					0,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
		}

		initRacetrackBorders();

		initSombra();
		initChapas(false);
		posBolaX = 0;
		posBolaY = 0;

		initShotImaLocal();

		if (turno == 1) {
			initChapasLocal();
		}

		if (turno == 2) {
			initChapasVisit();
		}
		if (turno == 3) {
			initChapasLocal2();
		}

		if (turno == 4) {
			initChapasVisit2();
		}

		if (turno == 5) {
			initChapasVisit3();
		}

		rellenarHud();

		selShotBanana.setVisible(false);
		tiroBanana = false;

		initObjetos();

		crearZoom();

		initOnScreenControls();
		mScene.registerTouchArea(sombra);

		colocarStick();

		mScene.registerUpdateHandler(this.mPhysicsWorld);

		quitarClasificaciones();

		// The race update runs every 0.1 s, 10 ticks per second. Message timers use these ticks:
		// textoInfo is shown for 30 ticks (3 s) and standings for 80 ticks (8 s).
		relojJuego = new TimerHandler(0.1f, true, new ITimerCallback() {

			int t = 0;
			int canticos = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// The closing sequence is counted in 0.1 s ticks of t. At t 0 controls are
				// removed, at 8 the physics world is reset, at 10 the message is hidden, at 15
				// physics stops updating, and at 16 stats, standings and back buttons appear.
				// Block 0 runs before the first increment.
				if (finMatch) {
					if (t == 0) {

						reproducirSonido(13, 0.2f);

						mPhysicsWorld.clearForces();
						mScene.detachChild(sombra);
						hud.detachChild(textoInfo);
						// 59 is past the wrap value of 58, so canticos no longer cycles once the
						// race is over.
						canticos = 59;

						espera = timeEspera + 1;

						quitarInfo = 50;
						// -1 stops the standings counter from advancing, so they are not hidden
						// while the closing sequence runs.
						quitarClasificacion = -1;
						textoInfo.setVisible(true);

						if (turno == 1) {
							quitarChapasLocal();
							lanzando1 = true;

						}
						if (turno == 2) {
							quitarChapasVisit();
							lanzando2 = true;

						}
						if (turno == 3) {
							quitarChapasLocal2();
							lanzando3 = true;
						}

						if (turno == 4) {
							quitarChapasVisit2();
							lanzando4 = true;
						}

						if (turno == 5) {
							quitarChapasVisit3();
							lanzando5 = true;
						}

						quitarShotLocal();

					}
				}

				if (finMatch) {
					t++;
				}

				if (t == 8) {
					mPhysicsWorld.reset();
					System.gc();
					Vector2 l = Vector2Pool.obtain(6, 0);
					if (etapa.getEtapa() == 0) {
						l = Vector2Pool.obtain(-6, 0);
					}
					Vector2Pool.recycle(l);
				}

				if (t == 10) {
					textoInfo.setVisible(false);
					// 1000 lets the counter run again but far past 80, so the standings shown at t
					// 16 stay up.
					quitarClasificacion = 1000;
				}

				if (t == 15) {

					quitarShotLocal();
					mSmoothCamera.setChaseEntity(null);
					mScene.unregisterUpdateHandler(mPhysicsWorld);

				}

				if (t == 16) {

					guardaVueltaStats();
					mostrarClasificaciones();
					crearBotonesBack();
				}

				// While an interstitial is showing, espera stops counting. That freezes the
				// end-of-shot timing until cerroPubli restores the controls.
				if (!cargandoPubli) {
					espera++;
				}

				if (cerroPubli) {
					cargandoPubli = false;
					cerroPubli = false;
					initOnScreenControls();
					colocarStick();
					sombra.setVisible(true);
				}

				if (quitarClasificacion >= 0) {
					quitarClasificacion++;
				}

				quitarInfo++;

				canticos++;
				if (canticos == 58) {
					canticos = 0;
				}

				if (quitarInfo == 1) {
					textoInfo.setVisible(true);
				}
				if (quitarInfo == 30) {
					textoInfo.setVisible(false);
				}

				if (quitarClasificacion == 1) {
					mostrarClasificaciones();
				}
				if (quitarClasificacion == 80) {

					if (!finMatch) {
						quitarClasificaciones();
					}

				}

				if (!finMatch) {

					// When an event is pending and the rider stayed on the track, espera drops
					// back to 10. That gives 5 more ticks (0.5 s) before the shot is settled.
					if (espera == timeEspera && evento && !seSalio
							&& !seDirty) {
						espera = 10;
					}

					// If the rider whose turn it is has already finished, its shot is marked as
					// taken with no force and espera jumps straight to timeEspera, so the
					// end-of-shot step below passes the turn on this same tick.
					if (turno == 1 && casaAcabo[chapaSelectCasa]
							&& jugando == true) {
						lanzando1 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 2 && fueraAcabo[chapaSelectFuera]
							&& jugando == true) {
						lanzando2 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 3 && casaAcabo2[chapaSelectCasa2]
							&& jugando == true) {
						lanzando3 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 4 && fueraAcabo2[chapaSelectFuera2]
							&& jugando == true) {
						lanzando4 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;

					}

					if (turno == 5 && fueraAcabo3[chapaSelectFuera3]
							&& jugando == true) {
						lanzando5 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;

					}

					// This is the end-of-shot step. It runs on the one tick where espera reaches
					// timeEspera (15 ticks, 1.5 s after pulsoShot resets it to 0), and only when
					// nobody was sent off or left the track.
					if (espera == timeEspera && !expulsado && !seSalio
							&& !seDirty && (ultimoTurno < 2)) {
						mSmoothCamera.setChaseEntity(null);

						if (quitarInfo == 1) {
							textoInfo.setVisible(true);
						}
						if (quitarInfo == 30) {
							textoInfo.setVisible(false);
						}

						int sumamos = 0;

						// Checkpoint scoring runs only in stage type 0, and only once per shot.
						// ToccoAlgo and the hit indices are cleared at the end of this block so
						// the same touch is never scored twice.
						if (tocoAlgo && tipoEtapa == 0) {

							if (queToco == 1) {

								// EstadoPuertos[numMeta] counts how many riders have already
								// reached this mountain checkpoint. The 1st gets 25 points, then
								// 18, 12, 6 and 1. From the 6th on, no branch matches, so the
								// rider scores 0, but the counter still goes up.
								if (etapa.estadoPuertos[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									textoInfo.setColor(Color.RED);
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " CORONA, 25 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " GET THE MOUNTAIN, 25 PTS");
									}
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 25;
								}
								if (etapa.estadoPuertos[numMeta] == 1) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 POINTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 18;
								}
								if (etapa.estadoPuertos[numMeta] == 2) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 12 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 12 POINTS");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 12;
								}
								if (etapa.estadoPuertos[numMeta] == 3) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 6 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 6 POINTS");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 6;
								}
								if (etapa.estadoPuertos[numMeta] == 4) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 1 PUNTO");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 1 POINT");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 1;
								}

								etapa.setEstadoPuertos(numMeta,
										etapa.estadoPuertos[numMeta] + 1);

								if (queEquipoToco == 1) {
									locales[cualToco]
											.setPuntosMountain(locales[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 2) {
									visitantes[cualToco]
											.setPuntosMountain(visitantes[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 3) {
									locales2[cualToco]
											.setPuntosMountain(locales2[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 4) {
									visitantes2[cualToco]
											.setPuntosMountain(visitantes2[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 5) {
									visitantes3[cualToco]
											.setPuntosMountain(visitantes3[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}

								int sube = etapa.estadoPuertos[numMeta];
							}
							if (queToco == 2) {

								// Sprint checkpoints use the same 25/18/12/6/1 scale as mountains,
								// counted in estadoVolantes. Only the first two riders get a
								// message; later ones score silently.
								if (etapa.estadoVolantes[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText("SPRINT PARA "
												+ nomCiclistaMeta + " , 25 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " GET THE SPRINT, 25 PTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 25;
								}
								if (etapa.estadoVolantes[numMeta] == 1) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 POINTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 18;
								}
								if (etapa.estadoVolantes[numMeta] == 2) {
									sumamos = sumamos + 12;
									quitarClasificacion = 0;
								}
								if (etapa.estadoVolantes[numMeta] == 3) {
									sumamos = sumamos + 6;
								}
								if (etapa.estadoVolantes[numMeta] == 4) {
									sumamos = sumamos + 1;
								}

								etapa.setEstadoVolantes(numMeta,
										etapa.estadoVolantes[numMeta] + 1);

								if (queEquipoToco == 1) {

									locales[cualToco]
											.setPuntosVolantes(locales[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 2) {

									visitantes[cualToco]
											.setPuntosVolantes(visitantes[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 3) {

									locales2[cualToco]
											.setPuntosVolantes(locales2[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 4) {

									visitantes2[cualToco]
											.setPuntosVolantes(visitantes2[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 5) {

									visitantes3[cualToco]
											.setPuntosVolantes(visitantes3[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								rellenarPosicionesVolantes();

								int sube = etapa.estadoVolantes[numMeta];

							}
							if (queToco == 3) {

								boolean finishLine = false;
								if (queEquipoToco == 1
										&& locales[cualToco]
												.isTocoIntermedio()) {
									locales[cualToco].setTocoIntermedio(false);
									locales[cualToco].setVuelta(locales[cualToco].getVuelta() + 1);
									// Vuelta starts at -1 and the first line crossing from the
									// grid makes it 0, so with numLaps 2 a rider finishes on the
									// third crossing (-1, 0, 1, 2). A crossing counts only while
									// isTocoIntermedio is true and clears that flag, so touching
									// the line again without passing the intermediate point adds
									// nothing.
									if (locales[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}

								}
								if (queEquipoToco == 2
										&& visitantes[cualToco]
												.isTocoIntermedio()) {
									visitantes[cualToco]
											.setTocoIntermedio(false);
									visitantes[cualToco].setVuelta(visitantes[cualToco].getVuelta() + 1);
									if (visitantes[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 3
										&& locales2[cualToco]
												.isTocoIntermedio()) {
									locales2[cualToco].setTocoIntermedio(false);
									locales2[cualToco].setVuelta(locales2[cualToco].getVuelta() + 1);
									if (locales2[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 4
										&& visitantes2[cualToco]
												.isTocoIntermedio()) {
									visitantes2[cualToco]
											.setTocoIntermedio(false);
									visitantes2[cualToco].setVuelta(visitantes2[cualToco].getVuelta() + 1);
									if (visitantes2[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 5
										&& visitantes3[cualToco]
												.isTocoIntermedio()) {
									visitantes3[cualToco]
											.setTocoIntermedio(false);
									visitantes3[cualToco].setVuelta(visitantes3[cualToco].getVuelta() + 1);
									if (visitantes3[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}

								if (finishLine) {
									// EstadoMeta is the number of riders already home, so it picks
									// the finishing place: 25, 18, 12, 6 or 1 points. The first
									// three names are also stored in prefs. The counter goes up
									// after the place is handled, at the end of this block.
									if (etapa.estadoMeta == 0) {
										reproducirSonido(10, 0.1f);

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo
													.setText(nomCiclistaMeta
															+ " GANA LA CARRERA ");
										} else {
											textoInfo.setText("WINNER IS "
													+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										quitarClasificacion = 0;

										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											// The finish points are added to the team's currently
											// selected rider, while the finished flag is set on
											// the rider that touched the line.
											locales[chapaSelectCasa]
													.setPuntosLider(locales[chapaSelectCasa]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera]
													.setPuntosLider(visitantes[chapaSelectFuera]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2]
													.setPuntosLider(locales2[chapaSelectCasa2]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2]
													.setPuntosLider(visitantes2[chapaSelectFuera2]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3]
													.setPuntosLider(visitantes3[chapaSelectFuera3]
															.getPuntosLider() + 25);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											primero = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											primero = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											primero = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											primero = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											primero = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRacePrimeroEtapa",
												nombre);
										editor.commit();
									}
									if (etapa.estadoMeta == 1) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo
													.setText("SEGUNDA PLAZA PARA "
															+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("IN SECOND PLACE "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa]
													.setPuntosLider(locales[chapaSelectCasa]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera]
													.setPuntosLider(visitantes[chapaSelectFuera]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2]
													.setPuntosLider(locales2[chapaSelectCasa2]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2]
													.setPuntosLider(visitantes2[chapaSelectFuera2]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3]
													.setPuntosLider(visitantes3[chapaSelectFuera3]
															.getPuntosLider() + 18);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											segundo = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											segundo = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											segundo = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											segundo = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											segundo = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRaceSegundoEtapa",
												nombre);
										editor.commit();

									}
									if (etapa.estadoMeta == 2) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("TERCERO "
													+ nomCiclistaMeta);
										} else {
											textoInfo.setText("THIRD IS "
													+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa]
													.setPuntosLider(locales[chapaSelectCasa]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera]
													.setPuntosLider(visitantes[chapaSelectFuera]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2]
													.setPuntosLider(locales2[chapaSelectCasa2]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2]
													.setPuntosLider(visitantes2[chapaSelectFuera2]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3]
													.setPuntosLider(visitantes3[chapaSelectFuera3]
															.getPuntosLider() + 12);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											tercero = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											tercero = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											tercero = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											tercero = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											tercero = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRaceTerceroEtapa",
												nombre);
										editor.commit();

									}
									if (etapa.estadoMeta == 3) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("CUARTA PLAZA PARA "
													+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("FOURTH POSITION FOR "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa]
													.setPuntosLider(locales[chapaSelectCasa]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera]
													.setPuntosLider(visitantes[chapaSelectFuera]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2]
													.setPuntosLider(locales2[chapaSelectCasa2]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2]
													.setPuntosLider(visitantes2[chapaSelectFuera2]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3]
													.setPuntosLider(visitantes3[chapaSelectFuera3]
															.getPuntosLider() + 6);
										}

										// With one rider per team the race ends at the 4th
										// finisher. Otherwise it ends in the estadoMeta == 4
										// branch below, at the 5th finisher.
										if (numChapas == 1) {
											SharedPreferences.Editor editor = prefs
													.edit();

											editor.putBoolean(
													"F1OneDayRaceJugando", true);
											editor.putBoolean(
													"F1OneDayRaceAcabaDeJugar",
													true);
											editor.commit();

											hudPendienteSubiendo
													.setVisible(false);
											hudPendienteBajando
													.setVisible(false);
											quitarToqueZoom();
											deleteChapas();
											deleteObjetos();
											deleteParedes();
											rellenarPosicionesLider(true);
											if (etapaSelect == 3) {
												guardaVueltaStats();
											}
											finMatch = true;
											jugando = false;
										}
									}
									if (etapa.estadoMeta == 4) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("QUINTA PLAZA PARA "
													+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("FIFTH POSITION FOR "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa]
													.setPuntosLider(locales[chapaSelectCasa]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera]
													.setPuntosLider(visitantes[chapaSelectFuera]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2]
													.setPuntosLider(locales2[chapaSelectCasa2]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2]
													.setPuntosLider(visitantes2[chapaSelectFuera2]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3]
													.setPuntosLider(visitantes3[chapaSelectFuera3]
															.getPuntosLider() + 1);
										}

										// The 5th finisher ends the race. Sprites, pickups and
										// borders are removed before finMatch is set, and the
										// timer's finMatch branch runs the closing sequence on the
										// next tick.
										hudPendienteSubiendo.setVisible(false);
										hudPendienteBajando.setVisible(false);
										quitarToqueZoom();
										rellenarPosicionesLider(true);
										deleteChapas();
										deleteObjetos();
										deleteParedes();
										if (etapaSelect == 3) {
											guardaVueltaStats();
										}
										jugando = false;
										finMatch = true;
									}

									// This happens after the place branches so that each of them
									// sees the count from before this rider. Moving it earlier
									// would shift every place by one.
									etapa.setEstadoMeta(etapa.estadoMeta + 1);

								}
							}

							tocoAlgo = false;
							queToco = 0;

							queEquipoToco = -1;
							cualToco = -1;

						}

						yaLanzo = false;

						boolean borra = false;

						if (tipoEtapa != 2) {
							if (jugando) {

								if (lanzando1 && turno == 1) {
									// Mazazo counts down by one per shot taken and never drops
									// below 0.
									if (locales[chapaSelectCasa].getMazazo() > 0)
										locales[chapaSelectCasa]
												.setMazazo(locales[chapaSelectCasa]
														.getMazazo() - 1);
									locales[chapaSelectCasa]
											.setToquesDesdeMountain(locales[chapaSelectCasa]
													.getToquesDesdeMountain() + 1);
									locales[chapaSelectCasa]
											.setToquesDesdeVolante(locales[chapaSelectCasa]
													.getToquesDesdeVolante() + 1);
									locales[chapaSelectCasa]
											.setTirosFueraSeguidos(0);

									// TocaMasUno gives the same team another shot. Turno does not
									// change and the rider's chapaLanzo flag is cleared, so it can
									// be selected again.
									if (tocaMasUno) {
										initShotImaLocal();
										initChapasLocal();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoL[chapaSelectCasa] = false;
										}
									} else {
										// Shot counts only grow for riders still in the race, so a
										// finished rider's total stays fixed.
										if (!casaAcabo[chapaSelectCasa]) {
											locales[chapaSelectCasa]
													.setTiros(locales[chapaSelectCasa]
															.getTiros() + 1);
										}
										// ChapaTurno counts shots down. It starts at 2, so with
										// numChapas 2 it goes 2, 1, 0 and then resets to 1, which
										// means each later cycle lasts one shot before all
										// chapaLanzo flags are cleared.
										chapaTurnoL--;
										if (chapaTurnoL == 0) {
											chapaTurnoL = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoL[i] = false;
											}
										}

										// Turns rotate 1 → 2 → 3 → 4 → 5 → 1. The controls for the
										// next team are built before cambiar* picks its rider.
										turno = 2;
										initShotImaLocal();
										initChapasVisit();
										cambiarVisitante();
										// When the next rider has no objective yet (posObjetivo
										// -1), all rider sprites are deleted. They are rebuilt by
										// initChapas once the positions below have been saved.
										if (visitantes[chapaSelectFuera]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}
								if (lanzando2 && turno == 2) {
									if (visitantes[chapaSelectFuera]
											.getMazazo() > 0)
										visitantes[chapaSelectFuera]
												.setMazazo(visitantes[chapaSelectFuera]
														.getMazazo() - 1);
									visitantes[chapaSelectFuera]
											.setToquesDesdeMountain(visitantes[chapaSelectFuera]
													.getToquesDesdeMountain() + 1);
									visitantes[chapaSelectFuera]
											.setToquesDesdeVolante(visitantes[chapaSelectFuera]
													.getToquesDesdeVolante() + 1);
									visitantes[chapaSelectFuera]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV[chapaSelectFuera] = false;
										}
									} else {
										if (!fueraAcabo[chapaSelectFuera]) {
											visitantes[chapaSelectFuera]
													.setTiros(visitantes[chapaSelectFuera]
															.getTiros() + 1);
										}
										chapaTurnoV--;
										if (chapaTurnoV == 0) {
											chapaTurnoV = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV[i] = false;
											}
										}
										turno = 3;
										initShotImaLocal();
										initChapasLocal2();
										cambiarLocal2();
										if (locales2[chapaSelectCasa2]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}
								if (lanzando3 && turno == 3) {
									if (locales2[chapaSelectCasa2].getMazazo() > 0)
										locales2[chapaSelectCasa2]
												.setMazazo(locales2[chapaSelectCasa2]
														.getMazazo() - 1);
									locales2[chapaSelectCasa2]
											.setToquesDesdeMountain(locales2[chapaSelectCasa2]
													.getToquesDesdeMountain() + 1);
									locales2[chapaSelectCasa2]
											.setToquesDesdeVolante(locales2[chapaSelectCasa2]
													.getToquesDesdeVolante() + 1);
									locales2[chapaSelectCasa2]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasLocal2();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoL2[chapaSelectCasa2] = false;
										}
									} else {
										if (!casaAcabo2[chapaSelectCasa2]) {
											locales2[chapaSelectCasa2]
													.setTiros(locales2[chapaSelectCasa2]
															.getTiros() + 1);
										}
										chapaTurnoL2--;
										if (chapaTurnoL2 == 0) {
											chapaTurnoL2 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoL2[i] = false;
											}
										}

										turno = 4;
										initShotImaLocal();
										initChapasVisit2();
										cambiarVisitante2();
										if (visitantes2[chapaSelectFuera2]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}

								if (lanzando4 && turno == 4) {
									if (visitantes2[chapaSelectFuera2]
											.getMazazo() > 0)
										visitantes2[chapaSelectFuera2]
												.setMazazo(visitantes2[chapaSelectFuera2]
														.getMazazo() - 1);
									visitantes2[chapaSelectFuera2]
											.setToquesDesdeMountain(visitantes2[chapaSelectFuera2]
													.getToquesDesdeMountain() + 1);
									visitantes2[chapaSelectFuera2]
											.setToquesDesdeVolante(visitantes2[chapaSelectFuera2]
													.getToquesDesdeVolante() + 1);
									visitantes2[chapaSelectFuera2]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit2();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV2[chapaSelectFuera2] = false;
										}
									} else {
										if (!fueraAcabo2[chapaSelectFuera2]) {
											visitantes2[chapaSelectFuera2]
													.setTiros(visitantes2[chapaSelectFuera2]
															.getTiros() + 1);
										}
										chapaTurnoV2--;
										if (chapaTurnoV2 == 0) {
											chapaTurnoV2 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV2[i] = false;
											}
										}
										turno = 5;
										initShotImaLocal();
										initChapasVisit3();
										cambiarVisitante3();
										if (visitantes3[chapaSelectFuera3]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}
								}

								if (lanzando5 && turno == 5) {
									if (visitantes3[chapaSelectFuera3]
											.getMazazo() > 0)
										visitantes3[chapaSelectFuera3]
												.setMazazo(visitantes3[chapaSelectFuera3]
														.getMazazo() - 1);
									visitantes3[chapaSelectFuera3]
											.setToquesDesdeMountain(visitantes3[chapaSelectFuera3]
													.getToquesDesdeMountain() + 1);
									visitantes3[chapaSelectFuera3]
											.setToquesDesdeVolante(visitantes3[chapaSelectFuera3]
													.getToquesDesdeVolante() + 1);
									visitantes3[chapaSelectFuera3]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV3[chapaSelectFuera3] = false;
										}
									} else {
										if (!fueraAcabo3[chapaSelectFuera3]) {
											visitantes3[chapaSelectFuera3]
													.setTiros(visitantes3[chapaSelectFuera3]
															.getTiros() + 1);
										}
										chapaTurnoV3--;
										if (chapaTurnoV3 == 0) {
											chapaTurnoV3 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV3[i] = false;
											}
										}
										turno = 1;
										initShotImaLocal();
										initChapasLocal();
										cambiarLocal();
										if (locales[chapaSelectCasa]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}
								}

							}
						}

						// Only riders with an objective (posObjetivo >= 0) have their sprite
						// position written back to the stage. Riders that have not moved keep
						// their grid slot.
						for (int i = 0; i < numChapas; i++) {
							if (locales[i].getPosObjetivo() >= 0)
								etapa.setCasa(i, casa[i].getX(),
										casa[i].getY());
						}
						for (int i = 0; i < numChapas; i++) {
							if (visitantes[i].getPosObjetivo() >= 0)
								etapa.setFuera(i, fuera[i].getX(),
										fuera[i].getY());
						}

						for (int i = 0; i < numChapas; i++) {
							if (locales2[i].getPosObjetivo() >= 0)
								etapa.setCasa2(i, casa2[i].getX(),
										casa2[i].getY());
						}
						for (int i = 0; i < numChapas; i++) {
							if (visitantes2[i].getPosObjetivo() >= 0)
								etapa.setFuera2(i, fuera2[i].getX(),
										fuera2[i].getY());
						}

						for (int i = 0; i < numChapas; i++) {
							if (visitantes3[i].getPosObjetivo() >= 0)
								etapa.setFuera3(i, fuera3[i].getX(),
										fuera3[i].getY());
						}

						// The rebuild has to come after the positions above are saved, so the new
						// sprites appear where the old ones stopped.
						if (borra) {

							initChapas(false);
						}
						tocoAlgo = false;
						queToco = 0;

						queEquipoToco = -1;
						cualToco = -1;
						pensando = false;
						tocaTierra = false;
						paseBueno = false;
						lanzando2 = false;
						lanzando1 = false;
						lanzando3 = false;
						lanzando4 = false;
						lanzando5 = false;
						ultimoEnTocar = 0;

						// AlLadoDeCompy has to run before the shadow is coloured, since it sets
						// the flag that chooses between the team colour and the translucent green.
						alLadoDeCompy();

						if (turno == 1) {
							initOnScreenControls();
						} else {
							Color c = new Color(Color.BLACK);
							if (turno == 2) {
								c = clubLocal2.getColor1();
							}
							if (turno == 3) {
								c = clubFuera.getColor1();
							}
							if (turno == 4) {
								c = clubFuera2.getColor1();
							}
							if (turno == 5) {
								c = clubFuera3.getColor1();
							}
							if (alLadoCompy) {
								sombra.setColor(c);
							} else {
								sombra.setColor(0, 1, 0, 0.8f);
							}
						}

						enMovimiento = false;
						tocoBola = false;

						tiroSelect = 2;
						if (turno == 1) {

							// The camera jumps to the rider's next objective. An index past
							// getNumObjetivos wraps to 1, not 0; with posObjetivo -1 it points at
							// objective 0.
							int objePlayer = locales[chapaSelectCasa]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}

							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

							// Ad calls go through the UI thread. The countdown drops once per
							// return to team 1, and after an ad is shown it restarts at a random
							// 10 to 15 turns.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									contadorPubli--;
									if (interstitial.isLoaded()
											&& contadorPubli <= 0) {
										cargandoPubli = true;
										Random r = new Random();
										contadorPubli = r.nextInt(6) + 10;
										interstitial.show();
									}
								}
							});
						} else {

							Random r = new Random();

							// Weather changes only on computer turns. With a in 0..199 and m in
							// 0..p-1, the change fires when a + 2m + p > 204. For example, with p
							// = 10 the best case is 199 + 18 + 10 = 227, and even then a must be
							// above 176. getProbLluvia must be positive, because nextInt rejects
							// 0.
							int a = r.nextInt(200);
							int m = r.nextInt(etapa.getProbLluvia());

							if ((a + (m * 2 + etapa.getProbLluvia()) > 204)) {
								// Meteo is 0 when dry, 1 for rain, 2 for heavy rain and -1 once
								// the sun has come out. -1 matches no branch, so after clearing
								// the weather never changes again. The 2 check comes before the 1
								// checks so a single tick cannot step through two states.
								if (meteo == 2 && r.nextBoolean()) {
									meteo = -1;
									ponerTexto("ESCAMPA, SALE EL SOL",
											"THE SUN COMES OUT",
											"LE SOLEIL APPARE\u00ceT",
											"SAI O SOL",
											"IL SOLE SORGE");

									textoInfo.setColor(Color.YELLOW);

								}

								if (meteo == 1 && r.nextBoolean()) {

									ponerTexto("LLUVIA FUERTE",
											"HEAVY RAIN", "FORTE PLUIE",
											"CHUVA FORTE", "PIOGGIA FORTE");

									textoInfo.setColor(0, 0.2f, 0.9f);

									reproducirSonido(9, 1.0f);

									meteo = 2;
								}
								if (meteo == 1 && r.nextBoolean()) {
									meteo = -1;
									ponerTexto("ESCAMPA, SALE EL SOL",
											"THE SUN COMES OUT",
											"LE SOLEIL APPARE\u00ceT",
											"SAI O SOL",
											"IL SOLE SORGE");

									textoInfo.setColor(Color.YELLOW);
								}

								if (meteo == 0) {
									meteo = 1;
									ponerTexto("EMPIEZA A LLOVER",
											"IT STARTS TO RAIN",
											"IL SE MET 'A PLEUVOIR",
											"COME\u00c7A A CHOVER",
											"COMINCIA A PIOVERE");

									textoInfo.setColor(0.1f, 0.4f, 0.8f);

									reproducirSonido(9, 1.0f);

								}

								// While it is raining, the rain sound plays again on every weather
								// change. That includes the 0 → 1 case, which has already played
								// it once.
								if (meteo > 0) {
									reproducirSonido(9, 1.0f);
								}

							}

						}
						if (turno == 2) {
							int objePlayer = visitantes[chapaSelectFuera]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 3) {

							int objePlayer = locales2[chapaSelectCasa2]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 4) {
							int objePlayer = visitantes2[chapaSelectFuera2]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 5) {
							int objePlayer = visitantes3[chapaSelectFuera3]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						colocarStick();

						bolaEnMovimiento = false;

						salio = false;
						dirty = false;
						seSalio = false;
						seDirty = false;
						tocaMasUno = false;
						tocaMenosUno = false;

						selShotBanana.setVisible(false);
						tiroBanana = false;

						Random rand = new Random();
						// A pickup appears when voleo is 0 or 1. With numChapas 2 that is 2 in 8
						// (25 %) per shot; in stage type 1 it is 2 in 3.
						int voleo = rand.nextInt(numChapas * 4);
						// In stage type 1 the partial standings are refreshed after every shot.
						if (tipoEtapa == 1) {
							rellenarPosicionesCRIParcial();
							voleo = rand.nextInt(3);
						}

						if (voleo == 0 || voleo == 1 ) {
							crearObjeto();
						}
					}

					// The computer thinks only once per shot. Pensando and evento keep piensa from
					// running again on every tick while it is still deciding.
					if (turno == 2 && !fueraAcabo[chapaSelectFuera]
							&& !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 3 && !casaAcabo2[chapaSelectCasa2]
							&& !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 4 && !fueraAcabo2[chapaSelectFuera2]
							&& !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 5 && !fueraAcabo3[chapaSelectFuera3]
							&& !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					// A registered shot restarts the espera countdown. The shadow is hidden and
					// moved to 5000,5000, far off the 3000-wide track, so it cannot be touched
					// until colocarStick places it again.
					if (pulsoShot) {
						espera = 0;
						pulsoShot = false;
						sombra.setVisible(false);

						sombra.setPosition(5000, 5000);

						sombra.setScale(0.2f);
						sombra.setColor(1, 0, 0, 0.9f);
						selShotBanana.setVisible(false);

					}

				}

			}
		});

		mScene.registerUpdateHandler(relojJuego);

	}

}
