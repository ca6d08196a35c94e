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

public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener,
ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;
	int[] bananasLocal;
	int[] bananasLocal2;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	boolean[] casaAcabo;
	boolean[] casaAcabo2;
	ITextureRegion cesped1TextureRegion;
	ITextureRegion cesped2TextureRegion;
	ITextureRegion cesped3TextureRegion;
	ITextureRegion cesped4TextureRegion;
	ITextureRegion cesped5TextureRegion;
	ITextureRegion cesped6TextureRegion;
	ITextureRegion cesped7TextureRegion;
	ITextureRegion cesped8TextureRegion;
	ITextureRegion cesped9TextureRegion;
	ITextureRegion cespedTextureRegion;
	boolean[] chapaLanzoL;
	boolean[] chapaLanzoL2;
	boolean[] chapaLanzoV;
	boolean[] chapaLanzoV2;
	boolean[] chapaLanzoV3;
	private int chapaTurnoL;
	private int chapaTurnoL2;
	private int chapaTurnoV;
	private int chapaTurnoV2;
	private int chapaTurnoV3;
	Club clubFuera;
	Club clubFuera2;
	Club clubFuera3;
	Club clubLocal;
	Club clubLocal2;
	Etapas etapa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	boolean[] fueraAcabo;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	private Sprite hudPendienteBajando;
	private Sprite hudPendienteSubiendo;
	InterstitialAd interstitial;
	Sprite lineas;
	Jugador[] locales;
	Jugador[] locales2;
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	private ZoomCamera mSmoothCamera;
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontPeque;
	Text pendienteText;
	float posBolaX;
	float posBolaY;
	SharedPreferences prefs;
	int queToco;
	TimerHandler relojJuego;
	Rectangle reset;
	private Sprite selShotBanana;
	private Sprite sombra;
	Text textoInfo;
	Text textoInfo2;
	private Text time;
	int tiroSelect;
	boolean tocoAlgo;
	float vectorX;
	float vectorY;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	int etapaSelect = 0;
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean jugando = false;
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
	boolean tocoBola = false;
	boolean expulsado = false;
	boolean balonSelect = false;
	private int quitarClasificacion = 0;
	int meteo = 0;
	int ultimoEnTocar = 0;
	boolean finMatch = false;
	HUD hud = new HUD();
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
	boolean haTirado = false;
	int queEquipoToco = -1;
	int cualToco = -1;
	int numMeta = 0;
	String nomCiclistaMeta = "";
	boolean yaLanzo = false;
	int primero = -1;
	int segundo = -1;
	int tercero = -1;
	boolean alLadoCompy = false;
	int numLaps = 2;
	boolean tocaTierra = false;
	int contadorPubli = 14;
	boolean cargandoPubli = false;
	boolean cerroPubli = false;

	/**
	 * Sets up a race for five teams taking turns 1 to 5, each with numChapas cars. It picks the
	 * starting team, loads the stage saved in prefs, builds the HUD and physics, and starts the
	 * game timer.
	 */
	public void crearGame() {
		
		// Resets every car for a new race. vuelta -1 with tocoIntermedio true makes the first
		// finish crossing count as lap 0. Every car array must hold at least numChapas entries.
		for (int j = 0; j < numChapas; j++) {
			locales[j].setPosObjetivo(-1);
			locales[j].setDamage(0);
			locales[j].setTocoIntermedio(true);
			locales[j].setVuelta(-1);
			casaAcabo[j] = false;
			
			locales2[j].setPosObjetivo(-1);
			locales2[j].setDamage(0);
			locales2[j].setTocoIntermedio(true);
			locales2[j].setVuelta(-1);
			casaAcabo2[j] = false;
			
			visitantes[j].setPosObjetivo(-1);
			visitantes[j].setDamage(0);
			visitantes[j].setTocoIntermedio(true);
			visitantes[j].setVuelta(-1);
			fueraAcabo[j] = false;
			
			visitantes2[j].setPosObjetivo(-1);
			visitantes2[j].setDamage(0);
			visitantes2[j].setTocoIntermedio(true);
			visitantes2[j].setVuelta(-1);
			fueraAcabo2[j] = false;
			
			visitantes3[j].setPosObjetivo(-1);
			visitantes3[j].setDamage(0);
			visitantes3[j].setTocoIntermedio(true);
			visitantes3[j].setVuelta(-1);
			fueraAcabo3[j] = false;
			
		}
		
		new Random();
		Random r = new Random();
		
		// saque is 2 to 5: nextInt(4) gives 0 to 3.
		int saque = r.nextInt(4) + 2;
		
		meteo = 0;

		// The ad countdown starts at 10 to 15 turns.
		contadorPubli = r.nextInt(6) + 10;

		if (tipoEtapa == 0) {
			chapaSelectCasa = 0;
			chapaSelectFuera = 0;
			chapaSelectCasa2 = 0;
			chapaSelectFuera2 = 0;
			chapaSelectFuera3 = 0;
			
			turno = saque;
			
			// Poles 1 to 5 go to each team's first car, starting with the team that plays first,
			// and poles 6 to 10 to the second cars in the same order. The guard exists because
			// indices 0 and 1 are set directly. The starting team keeps chapaSelect 0, and the
			// others select their last car.
			if (turno == 1 && numChapas >= 2) {
				chapaSelectFuera = numChapas - 1;
				chapaSelectCasa2 = numChapas - 1;
				chapaSelectFuera2 = numChapas - 1;
				chapaSelectFuera3 = numChapas - 1;
				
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
			
			if (turno == 2 && numChapas >= 2) {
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
			
			if (turno == 3 && numChapas >= 2) {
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
			
			if (turno == 4 && numChapas >= 2) {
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
			
			if (turno == 5 && numChapas >= 2) {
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
		
		// Stage indices 0 to 8 build a five-team, two-car stage. Any other stored value leaves
		// etapa as it was.
		int etapaJugando = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
		
		switch (etapaJugando) {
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
		case 4:
			etapa = new Etapas(4, 5, 2);
		break;
		case 5:
			etapa = new Etapas(5, 5, 2);
		break;
		case 6:
			etapa = new Etapas(6, 5, 2);
		break;
		case 7:
			etapa = new Etapas(7, 5, 2);
		break;
		case 8:
			etapa = new Etapas(8, 5, 2);
		break;

		default:
			break;
		}
		
		// The camera can move 150 past the edges: x from -150 to 3150 and y from -150 to 1950.
		mSmoothCamera.setBounds(-150, -150, 3150, 1950);
		mSmoothCamera.setBoundsEnabled(true);
		
		mSmoothCamera.setZoomFactor(1);
		mSmoothCamera.setCenter(etapa.getPosicionSalida(0).getX(), etapa.getPosicionSalida(0).getY());
		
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

		// The long initial string only sets how many characters this Text can hold. Later setText
		// calls must not be longer than it.
		textoInfo2 = new Text(228, 248, mStrokeFontBig,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo2);
		textoInfo2.setColor(Color.YELLOW);
		textoInfo2.setVisible(false);
		
		crearHudPendiente();
		
		pendienteText = new Text(780, 470, mStrokeFontHud,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(pendienteText);
		pendienteText.setVisible(false);
		
		boolean balonTmp = r.nextBoolean();
		balonSelect = r.nextBoolean();
		
		tiroSelect = 2;
		
		Sprite fondojuego = new Sprite(0, 0, 1000, 600, cespedTextureRegion,
				this.getVertexBufferObjectManager());
		final SpriteBackground mbg = new SpriteBackground(fondojuego);
		mScene.setBackground(mbg);
		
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
			fondojuego.setColor(Color.BLACK);
		}
		if (etapa.getEtapa() == 7) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped8TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 8) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped9TextureRegion,
					this.getVertexBufferObjectManager());
		}

		// The 2000×1200 stage art is drawn at 1.25 scale, which makes it 2500×1500.
		lineas.setScale(1.25f);
		lineas.setPosition(250.0f, 150.0f);
		mScene.attachChild(lineas);
		
		hud.setVisible(true);
		
		if (turno == 1) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("JUGADOR 1 SALE");
			else
				textoInfo.setText("PLAYER 1 PLAY");
		}
		if (turno == 2) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("JUGADOR 2 SALE");
			else
				textoInfo.setText("PLAYER 2 PLAY");
		}
		if (turno == 3) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 3 JUEGA");
			else
				textoInfo.setText("TEAM 3 PLAY");
		}
		if (turno == 4) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 4 JUEGA");
			else
				textoInfo.setText("TEAM 4 PLAY");
		}
		if (turno == 5) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 5 JUEGA");
			else
				textoInfo.setText("TEAM 5 PLAY");
		}
		
		// Centres the text on the 1000-wide HUD: x = 500 - width / 2.
		textoInfo.setPosition(500 - (textoInfo.getWidth()/2), 50);
		hud.attachChild(textoInfo);
		
		quitarInfo = 0;
		quitarClasificacion = 0;

		// The initial text sets the clock's capacity at eight characters.
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		GregorianCalendar timeGuardado = new GregorianCalendar(1983, 5, 8, 0, 0, 0);

		boolean acabaDeJugar = prefs.getBoolean("F1WorldCup2PAcabaDeJugar", false);
		
		// 30 fixed steps per second, no gravity, no sleeping, 8 velocity and 1 position
		// iterations. Right after a finished race the existing world is kept.
		if (!acabaDeJugar) {
			mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0,0), false, 8, 1);
		}
		
		this.getVertexBufferObjectManager();
		
		// chapaTurno counters start at 2 and count down one per shot.
		chapaTurnoL = 2;
		chapaTurnoV = 2;
		
		chapaTurnoL2 = 2;
		chapaTurnoV2 = 2;
		chapaTurnoV3 = 2;
		
		// Time-trial setup: teams 2 to 4 start ahead at fixed objectives with preset shot counts,
		// and stages 0, 2 and 3 use nearer targets for two of them.
		if (tipoEtapa == 1) {
			visitantes[0].setPosObjetivo(3);
			visitantes[0].setTiros(1);
			
			locales2[0].setPosObjetivo(7);
			locales2[0].setTiros(2);
			
			visitantes2[0].setPosObjetivo(10);
			visitantes2[0].setTiros(3);
			
			if (etapa.getEtapa() == 0 || etapa.getEtapa() == 2 || etapa.getEtapa() == 3) {
				locales2[0].setPosObjetivo(6);
				locales2[0].setTiros(2);
				
				visitantes2[0].setPosObjetivo(9);
				visitantes2[0].setTiros(4);
			}
			
			// variar is -20 to 19. The same offset moves x and y of all three cars, which start 32
			// left and up of each target's centre point.
			int variar = r.nextInt(40)-20;
			
			etapa.setFuera(0, etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
			etapa.setCasa2(0, etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
			etapa.setFuera2(0, etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
		}
		
		initRacetrackBorders();

		initSombra();
		
		initChapas(false);
		
		posBolaX = 0f;
		posBolaY = 0f;
		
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
		
		float pTimerSeconds = 0.1f;

		// Physics is registered before the game timer, so each frame steps the world first.
		mScene.registerUpdateHandler(mPhysicsWorld);

		quitarClasificaciones();
		
		// Drives all race flow: a repeating 0.1 s tick. Counters such as espera, quitarInfo and t
		// are therefore in tenths of a second.
		this.relojJuego = new TimerHandler(pTimerSeconds, true, new ITimerCallback() {

			int t = 0;

			int canticos = 0;

			public void onTimePassed(
					TimerHandler reloj) {

				// First tick after the race ends: sound, teardown of the aim shadow and info text,
				// and removal of the current team's cars. quitarClasificacion = -1 freezes that
				// counter.
				if (finMatch && t == 0) {

					reproducirSonido(13, 0.2f);
					mPhysicsWorld.clearForces();
					mScene.detachChild(sombra);
					hud.detachChild(textoInfo);
					// 59 is already past the wrap at 58, so from here canticos only grows and
					// stops cycling.
					canticos = 59;
					espera = timeEspera + 1;
					quitarInfo = 50;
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
				
				// t counts only after finMatch. Each later step checks one exact value of t, so
				// each step fires once.
				if (finMatch) {
					t++;
				}
				
				if (t == 8) {
					
					mPhysicsWorld.reset();
					System.gc();
					Vector2 l = Vector2Pool.obtain(6f, 0.0f);
					
					if (etapa.getEtapa() == 0)
						l = Vector2Pool.obtain(-6f, 0.0f);
					
					Vector2Pool.recycle(l);

				}
				// 1000 lies past both 1 and 80, so showing and hiding the standings cannot fire
				// again.
				if (t == 10) {
					textoInfo.setVisible(false);
					quitarClasificacion = 1000;
				}
				
				// At 1.5 s the stage index saved in prefs moves on. After stage 8 the championship
				// is marked finished instead, and etapa is rebuilt for index 8 again.
				if (t == 15) {
					
					quitarShotLocal();
					mSmoothCamera.setChaseEntity(null);
					mScene.unregisterUpdateHandler(mPhysicsWorld);
					
					int etapaJugando = prefs.getInt("F1WorldCup2PEtapaJugando", 0);

					if (etapaJugando == 8) {
						guardaVueltaFinalStats();
						SharedPreferences.Editor edit = prefs.edit();
						edit.putBoolean("F1WorldCup2PAcabada", true);
						edit.commit();
					} else {
						etapaJugando += 1;
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("F1WorldCup2PEtapaJugando", etapaJugando);
						edit.commit();
					}
					
					switch (etapaJugando) {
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
					case 4:
						etapa = new Etapas(4, 5, 2);
					break;
					case 5:
						etapa = new Etapas(5, 5, 2);
					break;
					case 6:
						etapa = new Etapas(6, 5, 2);
					break;
					case 7:
						etapa = new Etapas(7, 5, 2);
					break;
					case 8:
						etapa = new Etapas(8, 5, 2);
					break;

					default:
						break;
					}
				
				}
				if (t == 16) {
					
					cargaDatosVuelta();
					mScene.detachChild(lineas);
					initMenu2();

				}
				
				// espera stops counting while an interstitial is loading or on screen, so no throw
				// resolves behind the ad.
				if (!cargandoPubli) {
					espera++;
				}
				
				// cerroPubli marks that the ad has closed. The touch controls and aim shadow are
				// restored on the game timer rather than on the ad's thread.
				if (cerroPubli) {
					cargandoPubli = false;
					cerroPubli = false;
					
					initOnScreenControls();
					colocarStick();
					sombra.setVisible(true);
				}

				// A negative value freezes this counter, so the standings stay as they are.
				if (quitarClasificacion >= 0)
					quitarClasificacion++;
				
				quitarInfo++;
			
				// canticos cycles 0 to 57 while the race runs.
				canticos++;
				if (canticos == 58)
					canticos = 0;
				
				if (quitarInfo == 1) { 
					textoInfo.setVisible(true);
				}
				// The timer ticks every 0.1 s, so info text hides 3 s after being shown and the
				// standings 8 s after.
				if (quitarInfo == 30) textoInfo.setVisible(false);
				
				if (quitarClasificacion == 1) mostrarClasificaciones();
				if (quitarClasificacion == 80 && !finMatch) quitarClasificaciones();
				
				if (!finMatch) {
					// While evento stays set and the car is still on the track, resolution is
					// pushed back. Espera drops to 10 and needs five more ticks to reach 15 again,
					// and the check at the resolution block fails on this tick.
					if (espera == timeEspera && evento && !seSalio && !seDirty) {
						espera = 10;
					}
					
					// A car that has already finished gives up its turn. It gets a zero vector, is
					// marked as thrown, and espera is set so the turn resolves on this same tick.
					if (turno == 1 && casaAcabo[chapaSelectCasa] && jugando) {
						lanzando1 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 2 && fueraAcabo[chapaSelectFuera] && jugando) {
						lanzando2 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 3 && casaAcabo2[chapaSelectCasa2] && jugando) {
						lanzando3 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 4 && fueraAcabo2[chapaSelectFuera2] && jugando) {
						lanzando4 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 5 && fueraAcabo3[chapaSelectFuera3] && jugando) {
						lanzando5 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					// A throw is resolved only on the tick where espera is exactly timeEspera.
					// pulsoShot resets espera to 0, so this runs 15 ticks (1.5 s) after the shot.
					// It is skipped while the car is off the track, dirty or expelled.
					if ((espera == timeEspera) && !expulsado && !seSalio && !seDirty && ultimoTurno < 2) {
						
						mSmoothCamera.setChaseEntity(null);
						
						float vecMountain = 0;
						
						if (quitarInfo == 1) { 
							textoInfo.setVisible(true);
						}
						if (quitarInfo == 30) textoInfo.setVisible(false);
						
						int sumamos = 0;
						
						if (tocoAlgo && tipoEtapa == 0) {
							
							//vamos a los puertos de montaña
							if (queToco == 1) {

								// estadoPuertos[numMeta] counts the cars already past this
								// mountain point, so each one gets the next tier: 25, 18, 12, 6,
								// then 1. From the sixth car on nothing is added, but the counter
								// still goes up.
								if (etapa.estadoPuertos[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									textoInfo.setColor(Color.RED);
									
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " CORONA, 25 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " GET THE MOUNTAIN, 25 PTS");
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 25;
								}
								if (etapa.estadoPuertos[numMeta] == 1) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 18 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 18 POINTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 18;
								}
								if (etapa.estadoPuertos[numMeta] == 2) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 12 PUNTOS"); 
									else
										textoInfo.setText(nomCiclistaMeta + " 12 POINTS");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 12;
								}
								if (etapa.estadoPuertos[numMeta] == 3) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 6 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 6 POINTS");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 6;
								}
								if (etapa.estadoPuertos[numMeta] == 4) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 1 PUNTO");
									else
										textoInfo.setText(nomCiclistaMeta + " 1 POINT");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 1;
								}

								// Incremented only after the points are chosen, so the car that
								// took the tier just paid is never paid that tier again.
								etapa.setEstadoPuertos(numMeta, etapa.estadoPuertos[numMeta]+1);
								
								if (queEquipoToco == 1) 
									locales[cualToco].setPuntosMountain(locales[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 2) 
									visitantes[cualToco].setPuntosMountain(visitantes[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 3)
									locales2[cualToco].setPuntosMountain(locales2[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 4) 
									visitantes2[cualToco].setPuntosMountain(visitantes2[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 5) 
									visitantes3[cualToco].setPuntosMountain(visitantes3[cualToco].getPuntosMountain() + sumamos);

								vecMountain =  etapa.estadoPuertos[numMeta];
							}
							
							//-------------------vamos a los sprintadores----
							
							if (queToco == 2) {
								
								// Sprint points use the same 25/18/12/6/1 scale as the mountain
								// points. Only the first two places change the on-screen text.
								if (etapa.estadoVolantes[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText("SPRINT PARA " + nomCiclistaMeta + " , 25 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " GET THE SPRINT, 25 PTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 25;
								}
								if (etapa.estadoVolantes[numMeta] == 1) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 18 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 18 POINTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 18;
								}
								if (etapa.estadoVolantes[numMeta] == 2) {
									sumamos += 12;
									quitarClasificacion = 0;
								}
								if (etapa.estadoVolantes[numMeta] == 3) {
									sumamos += 6;
								}
								if (etapa.estadoVolantes[numMeta] == 4) {
									sumamos += 1;
								}
								
								etapa.setEstadoVolantes(numMeta, etapa.estadoVolantes[numMeta]+1);
								
								if (queEquipoToco == 1) 
									locales[cualToco].setPuntosVolantes(locales[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 2) 
									visitantes[cualToco].setPuntosVolantes(visitantes[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 3)
									locales2[cualToco].setPuntosVolantes(locales2[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 4) 
									visitantes2[cualToco].setPuntosVolantes(visitantes2[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 5) 
									visitantes3[cualToco].setPuntosVolantes(visitantes3[cualToco].getPuntosVolantes() + sumamos);
								
								rellenarPosicionesVolantes();
								
								vecMountain =  etapa.estadoVolantes[numMeta];
							}
							
							//----------------------------intermedios y meta----------------------
							
							if (queToco == 3) {

								// A finish crossing counts only while tocoIntermedio is true, and
								// counting it clears the flag, so a car must pass the intermediate
								// point again before its next crossing scores. Vuelta starts at
								// -1, so with numLaps 2 the car wins on its third crossing: -1,
								// then 0, then 1, then 2.
								boolean gana = false;
								
								if (queEquipoToco == 1) {
									if (locales[cualToco].isTocoIntermedio()) {
										locales[cualToco].setTocoIntermedio(false);
										locales[cualToco].setVuelta(locales[cualToco].getVuelta() + 1);
										if (locales[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								if (queEquipoToco == 2) {
									if (visitantes[cualToco].isTocoIntermedio()) {
										visitantes[cualToco].setTocoIntermedio(false);
										visitantes[cualToco].setVuelta(visitantes[cualToco].getVuelta() + 1);
										if (visitantes[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 3) {
									if (locales2[cualToco].isTocoIntermedio()) {
										locales2[cualToco].setTocoIntermedio(false);
										locales2[cualToco].setVuelta(locales2[cualToco].getVuelta() + 1);
										if (locales2[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 4) {
									if (visitantes2[cualToco].isTocoIntermedio()) {
										visitantes2[cualToco].setTocoIntermedio(false);
										visitantes2[cualToco].setVuelta(visitantes2[cualToco].getVuelta() + 1);
										if (visitantes2[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 5) {
									if (visitantes3[cualToco].isTocoIntermedio()) {
										visitantes3[cualToco].setTocoIntermedio(false);
										visitantes3[cualToco].setVuelta(visitantes3[cualToco].getVuelta() + 1);
										if (visitantes3[cualToco].getVuelta() == numLaps) gana = true;
									}
								}	
								
								if (gana) {
									
									// estadoMeta is how many cars have already finished, so it
									// gives this car's place: 0 pays 25 points, 1 pays 18, 2 pays
									// 12, 3 pays 6 and 4 pays 1.
									if (etapa.estadoMeta == 0) {
										reproducirSonido(10, 0.1f);
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText(nomCiclistaMeta + " GANA LA CARRERA ");
										else
											textoInfo.setText("WINNER IS " + nomCiclistaMeta);
										
										Random r = new Random();
										int x = r.nextInt(10);
										// x is 0 to 9, so the object is placed on one of the last
										// ten objectives. With numObjetivos 30, that is an index
										// from 21 to 30.
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										quitarClasificacion = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider() + 25);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											primero = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											primero = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											primero = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											primero = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											primero = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										// Stores the winner's name for the results that follow.
										// commit writes synchronously on the timer thread.
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PPrimeroEtapa", nombre);
										edit.commit();
									}

									if (etapa.estadoMeta == 1) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("SEGUNDA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("IN SECOND PLACE " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 18);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 18);
										}
										
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 18);
										}
										
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 18);
										}
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 18);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											segundo = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											segundo = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											segundo = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											segundo = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											segundo = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PSegundoEtapa", nombre);
										edit.commit();
										
									}

									if (etapa.estadoMeta == 2) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("TERCERO " + nomCiclistaMeta);
										else
											textoInfo.setText("THIRD IS " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;

										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider() + 12);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider() + 12);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider() + 12);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider() + 12);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider() + 12);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											tercero = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											tercero = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											tercero = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											tercero = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											tercero = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PTerceroEtapa", nombre);
										edit.commit();
										
									}
									
									if (etapa.estadoMeta == 3) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("CUARTA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("FOURTH POSITION FOR " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;

										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider() + 6);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider() + 6);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider() + 6);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider() + 6);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider() + 6);
										}
										
										// With a single car per team, fourth place ends the race.
										// Otherwise the race ends when the fifth car finishes.
										if (numChapas == 1) {
											SharedPreferences.Editor edit = prefs.edit();
											edit.putBoolean("F1WorldCup2PJugando", true);
											
											edit.putBoolean("F1WorldCup2PAcabaDeJugar", true);
											edit.commit();
											
											hudPendienteSubiendo.setVisible(false);
											hudPendienteBajando.setVisible(false);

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
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("QUINTA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("FIFTH POSITION FOR " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider() + 1);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider() + 1);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider() + 1);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider() + 1);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider() + 1);
										}
										
										// Each team gets two more bananas for cars 0 and 1, so
										// every bananas array needs at least two entries.
										bananasLocal[0] = bananasLocal[0] + 2;
										bananasLocal[1] = bananasLocal[1] + 2;
										
										bananasFuera[0] = bananasFuera[0] + 2;
										bananasFuera[1] = bananasFuera[1] + 2;
										
										bananasLocal2[0] = bananasLocal2[0] + 2;
										bananasLocal2[1] = bananasLocal2[1] + 2;
										
										bananasFuera2[0] = bananasFuera2[0] + 2;
										bananasFuera2[1] = bananasFuera2[1] + 2;
										
										bananasFuera3[0] = bananasFuera3[0] + 2;
										bananasFuera3[1] = bananasFuera3[1] + 2;
										
										hudPendienteSubiendo.setVisible(false);
										hudPendienteBajando.setVisible(false);

										quitarToqueZoom();
										
										rellenarPosicionesLider(true);
										
										deleteChapas();
										deleteObjetos();
										deleteParedes();
										
										// These flags make the next crearGame keep the existing
										// physics world instead of creating a new one.
										SharedPreferences.Editor edit = prefs.edit();
										edit.putBoolean("F1WorldCup2PJugando", true);
										edit.putBoolean("F1WorldCup2PAcabaDeJugar", true);
										edit.commit();
										
										if (etapaSelect == 3) {
											guardaVueltaStats();
										}
										jugando = false;
										
										finMatch = true;
										
									}
									// Advanced after every win, whatever the place, so the next
									// car to finish takes the next place.
									etapa.setEstadoMeta(etapa.estadoMeta+1);
								}
							}
							
							// Clears what was touched, so the same crossing is not scored again on
							// a later resolution.
							tocoAlgo = false;
							queToco = 0;
							queEquipoToco = -1;
							cualToco = -1;
							
						}
						
						int z = 0;
						
						yaLanzo = false;
						
						boolean borra = false;
						
						//fin de selecciones
						
						if (tipoEtapa != 2 && jugando) {
							
							// Turns go 1, 2, 3, 4, 5, then back to 1. With tocaMasUno the same
							// team shoots again and its car's chapaLanzo flag is cleared.
							// Otherwise a shot is counted, unless the car has finished, and the
							// turn passes on.
							if ((lanzando1) && turno == 1) {
								
								if (locales[chapaSelectCasa].getMazazo() > 0) 
									locales[chapaSelectCasa].setMazazo(locales[chapaSelectCasa].getMazazo()-1);
								
								locales[chapaSelectCasa].setToquesDesdeMountain(locales[chapaSelectCasa].getToquesDesdeMountain() + 1);
								locales[chapaSelectCasa].setToquesDesdeVolante(locales[chapaSelectCasa].getToquesDesdeVolante() + 1);
								
								locales[chapaSelectCasa].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									initChapasLocal();

									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoL[chapaSelectCasa] = false;
									}
									
								} else {
									
									if (!casaAcabo[chapaSelectCasa]) {
										locales[chapaSelectCasa].setTiros(locales[chapaSelectCasa].getTiros() + 1);
									}
									
									// chapaTurno counts down per shot. At 0 it is reset to
									// numChapas - 1 and every chapaLanzo flag of the team is
									// cleared, so all its cars can be picked again.
									chapaTurnoL--;
									
									if (chapaTurnoL == 0) {
										chapaTurnoL = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoL[k] = false;
										}
									}
									
									turno = 2;
									
									initShotImaLocal();
									
									initChapasVisit();
									cambiarVisitante();
									// If the next car has not reached any objective yet, all cars
									// are removed here. borra then rebuilds them after the
									// positions below have been stored.
									if (visitantes[chapaSelectFuera].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}

								}
							}
							
							if ((lanzando2) && turno == 2) {
								if (visitantes[chapaSelectFuera].getMazazo() > 0) 
									visitantes[chapaSelectFuera].setMazazo(visitantes[chapaSelectFuera].getMazazo()-1);
								
								visitantes[chapaSelectFuera].setToquesDesdeMountain(visitantes[chapaSelectFuera].getToquesDesdeMountain() + 1);
								visitantes[chapaSelectFuera].setToquesDesdeVolante(visitantes[chapaSelectFuera].getToquesDesdeVolante() + 1);
								
								visitantes[chapaSelectFuera].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV[chapaSelectFuera] = false;
									}
								} else {
									
									if (!fueraAcabo[chapaSelectFuera]) {
										visitantes[chapaSelectFuera].setTiros(visitantes[chapaSelectFuera].getTiros() + 1);
									}
									chapaTurnoV--;
									
									if (chapaTurnoV == 0) {
										chapaTurnoV = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoV[k] = false;
										}
									}
									
									turno = 3;
									
									initShotImaLocal();
									
									initChapasLocal2();
									cambiarLocal2();
									if (locales2[chapaSelectCasa2].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							
							}
							
							//-------------------turnos 3,4,5-------------------------------------------------
							
							if ((lanzando3) && turno == 3) {
								if (locales2[chapaSelectCasa2].getMazazo() > 0) 
									locales2[chapaSelectCasa2].setMazazo(locales2[chapaSelectCasa2].getMazazo()-1);
								
								locales2[chapaSelectCasa2].setToquesDesdeMountain(locales2[chapaSelectCasa2].getToquesDesdeMountain() + 1);
								locales2[chapaSelectCasa2].setToquesDesdeVolante(locales2[chapaSelectCasa2].getToquesDesdeVolante() + 1);
								
								locales2[chapaSelectCasa2].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasLocal2();
									
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoL2[chapaSelectCasa2] = false;
									}
									
								} else {
									
									if (!casaAcabo2[chapaSelectCasa2]) {
										locales2[chapaSelectCasa2].setTiros(locales2[chapaSelectCasa2].getTiros() + 1);
									}
									chapaTurnoL2--;
									
									if (chapaTurnoL2 == 0) {
										chapaTurnoL2 = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoL2[k] = false;
										}
									}
									
									turno = 4;
									
									initShotImaLocal();
									
									initChapasVisit2();
									cambiarVisitante2();
									if (visitantes2[chapaSelectFuera2].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
							if ((lanzando4) && turno == 4) {
								if (visitantes2[chapaSelectFuera2].getMazazo() > 0) 
									visitantes2[chapaSelectFuera2].setMazazo(visitantes2[chapaSelectFuera2].getMazazo()-1);
								
								visitantes2[chapaSelectFuera2].setToquesDesdeMountain(visitantes2[chapaSelectFuera2].getToquesDesdeMountain() + 1);
								visitantes2[chapaSelectFuera2].setToquesDesdeVolante(visitantes2[chapaSelectFuera2].getToquesDesdeVolante() + 1);
								
								visitantes2[chapaSelectFuera2].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit2();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV2[chapaSelectFuera2] = false;
									}
								} else {
									
									if (!fueraAcabo2[chapaSelectFuera2]) {
										visitantes2[chapaSelectFuera2].setTiros(visitantes2[chapaSelectFuera2].getTiros() + 1);
									}
									
									chapaTurnoV2--;
									
									if (chapaTurnoV2 == 0) {
										chapaTurnoV2 = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoV2[k] = false;
										}
									}
									
									turno = 5;
									
									initShotImaLocal();

									initChapasVisit3();
									cambiarVisitante3();
									if (visitantes3[chapaSelectFuera3].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
							if ((lanzando5) && turno == 5) {
								if (visitantes3[chapaSelectFuera3].getMazazo() > 0) 
									visitantes3[chapaSelectFuera3].setMazazo(visitantes3[chapaSelectFuera3].getMazazo()-1);
								
								visitantes3[chapaSelectFuera3].setToquesDesdeMountain(visitantes3[chapaSelectFuera3].getToquesDesdeMountain() + 1);
								visitantes3[chapaSelectFuera3].setToquesDesdeVolante(visitantes3[chapaSelectFuera3].getToquesDesdeVolante() + 1);
								
								visitantes3[chapaSelectFuera3].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV3[chapaSelectFuera3] = false;
									}
								} else {
									
									if (!fueraAcabo3[chapaSelectFuera3]) {
										visitantes3[chapaSelectFuera3].setTiros(visitantes3[chapaSelectFuera3].getTiros() + 1);
									}
									chapaTurnoV3--;
									
									if (chapaTurnoV3 == 0) {
										chapaTurnoV3 = numChapas - 1;
										for (z = 0; z < numChapas; z++) {
											chapaLanzoV3[z] = false;
										}
									}
									
									turno = 1;
									
									initShotImaLocal();
									
									initChapasLocal();
									cambiarLocal();
									if (locales[chapaSelectCasa].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
						}
						
						// Stores every placed car's current sprite position in etapa. This must
						// run before initChapas at the borra step, which rebuilds the cars from
						// these positions. Cars with posObjetivo -1 are left out.
						for (z = 0; z < numChapas; z++) {
							if (locales[z].getPosObjetivo() >= 0)
								etapa.setCasa(z, casa[z].getX(), casa[z].getY());
						}
						for (z = 0; z < numChapas; z++) {
							if (visitantes[z].getPosObjetivo() >= 0)
								etapa.setFuera(z, fuera[z].getX(), fuera[z].getY());
						}
						
						for (z = 0; z < numChapas; z++) {
							if (locales2[z].getPosObjetivo() >= 0)
								etapa.setCasa2(z, casa2[z].getX(), casa2[z].getY());
						}
						for (z = 0; z < numChapas; z++) {
							if (visitantes2[z].getPosObjetivo() >= 0)
								etapa.setFuera2(z, fuera2[z].getX(), fuera2[z].getY());
						}
						
						for (z = 0; z < numChapas; z++) {
							if (visitantes3[z].getPosObjetivo() >= 0)
								etapa.setFuera3(z, fuera3[z].getX(), fuera3[z].getY());
						}
						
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
						
						alLadoDeCompy();
						
						// Turns 1 and 2 get the on-screen controls. For the other turns the shadow
						// colour only shows whether alLadoCompy is set.
						if (turno == 1 || turno == 2) {
							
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
								sombra.setColor(0.0f,1.0f,0.0f,0.8f);
							}
						}

						enMovimiento = false;
						tocoBola = false;
						tiroSelect = 2;
						
						int objePlayer;
						// The camera centres on the objective after the one the car last reached.
						// Past the last objective it wraps to index 1, never to 0.
						if (turno == 1) {
							objePlayer = locales[chapaSelectCasa].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
							
							// Runs on the UI thread once each time the turn comes back to team 1.
							// The ad is shown when it is loaded and the counter has reached 0 or
							// less, then the counter is reset to 10 to 15.
							runOnUiThread(new Runnable() {
								public void run() {
									contadorPubli--;
									if (interstitial.isLoaded() && contadorPubli <= 0) {
										cargandoPubli = true;
										Random r = new Random();
										contadorPubli = r.nextInt(6) + 10;
										interstitial.show();
									}
								}
							});
							
						} else {
							
							// Weather roll: aleatorio is 0 to 199, modLlover is 0 to p - 1, and
							// the roll changes weather only when aleatorio + 2·modLlover + p is
							// above 204. With p = 10 the maximum is 199 + 18 + 10 = 227. With p =
							// 1 it is 200, so the weather never changes. getProbLluvia must be
							// positive for nextInt.
							Random r = new Random();
							int aleatorio = r.nextInt(200);
							
							int modLlover = r.nextInt(etapa.getProbLluvia());
							
							int solaludo = aleatorio + ((modLlover*2) + etapa.getProbLluvia());
							
							if (solaludo > 204) {
								// meteo states: 0 is dry, 1 is rain, 2 is heavy rain and -1 is
								// sun. No branch leaves -1. From 1, the heavy-rain check runs
								// first, so the sun check below only runs if it did not fire.
								if (meteo == 2 && r.nextBoolean()) {
									meteo = -1;
									
									ponerTexto("ESCAMPA, SALE EL SOL", "THE SUN COMES OUT", "LE SOLEIL APPARE\u00ceT", "SAI O SOL", "IL SOLE SORGE");
									textoInfo.setColor(Color.YELLOW);

								}
								
								if (meteo == 1 && r.nextBoolean()) {
									ponerTexto("LLUVIA FUERTE", "HEAVY RAIN", "FORTE PLUIE", "CHUVA FORTE", "PIOGGIA FORTE");

									textoInfo.setColor(0.0f, 0.2f, 0.9f);
									reproducirSonido(9, 1f);
									meteo = 2;
								}
								
								if (meteo == 1 && r.nextBoolean()) {
									meteo = -1;
									
									ponerTexto("ESCAMPA, SALE EL SOL", "THE SUN COMES OUT", "LE SOLEIL APPARE\u00ceT", "SAI O SOL", "IL SOLE SORGE");
									textoInfo.setColor(Color.YELLOW);

								}
								
								if (meteo == 0) {
									meteo = 1;
									ponerTexto("EMPIEZA A LLOVER", "IT STARTS TO RAIN", "IL SE MET 'A PLEUVOIR", "COME\u00c7A A CHOVER", "COMINCIA A PIOVERE");
									
									textoInfo.setColor(0.1f, 0.4f, 0.8f);
									reproducirSonido(9, 1f);
								}
								if (meteo > 0) {
									reproducirSonido(9, 1f);
								}

							}
						}
						
						if (turno == 2) {
							objePlayer = visitantes[chapaSelectFuera].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 3) {
							objePlayer = locales2[chapaSelectCasa2].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 4) {
							objePlayer = visitantes2[chapaSelectFuera2].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 5) {
							objePlayer = visitantes3[chapaSelectFuera3].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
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
						
						//-------A veces aparecen objetos-------
						
						Random rand = new Random();
						
						// voleo is 0 to numChapas·4 - 1, and an object appears on 0 or 1. With
						// numChapas 2 that is 2 chances in 8. Under tipoEtapa 1 it is 2 in 3.
						int voleo = rand.nextInt(numChapas * 4);
						
						if (tipoEtapa == 1) {
							rellenarPosicionesCRIParcial();
							voleo = rand.nextInt(3);
						}
						
						if (voleo == 0 || voleo == 1)
							crearObjeto();
						
					}
					
					// Teams 3 to 5 are played by piensa. pensando, which is cleared at each
					// resolution, and evento keep it from starting more than once per turn.
					if (turno == 3 && !casaAcabo2[chapaSelectCasa2] && !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					if (turno == 4 && !fueraAcabo2[chapaSelectFuera2] && !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					if (turno == 5 && !fueraAcabo3[chapaSelectFuera3] && !pensando && !evento) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					// After a shot the wait restarts from 0, and the aim shadow is hidden and
					// moved far off screen so it cannot be touched while the cars move.
					if (pulsoShot) {
						espera = 0;
						pulsoShot = false;
						sombra.setVisible(false);
						sombra.setPosition(5000.0f, 5000.0f);
						sombra.setScale(0.2f);
						sombra.setColor(1.0f, 0.0f, 0.0f, 0.9f);
						
						selShotBanana.setVisible(false);
					}
					
				}

			}
		});
		mScene.registerUpdateHandler(relojJuego);
	}
}
