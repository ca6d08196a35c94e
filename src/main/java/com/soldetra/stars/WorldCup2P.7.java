package com.soldetra.stars;
import android.content.SharedPreferences;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup2P extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;

	/**
	 * Every per-side loop runs to numChapas, so each side's piece, HUD, flag and banana array must
	 * hold at least this many entries.
	 */
	private int numChapas = 2;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casaHud;
	private AnimatedSprite[] fueraHud;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	private AnimatedSprite[] casaHud2;
	private AnimatedSprite[] fueraHud2;
	private AnimatedSprite[] fueraHud3;
	private Sprite hudLluvia;
	private Sprite hudLluviaF;
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;

	/**
	 * Each selected index is used directly into its side's piece, banana, flag and club arrays, so
	 * it must be valid for all of them.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean jugando = false;
	int turno = 1;
	// 1 local, 2,3,4,5 jugadores
	int meteo = 0;
	int[] bananasLocal;
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;

	int numObjetos;
	Sprite[] objetos;
	int[] objetoTipo;
	boolean[] objetoTocado;

	Club clubLocal;
	Club clubFuera;
	Club clubLocal2;
	Club clubFuera2;
	Club clubFuera3;

	// textos hud
	private Text textoLaps;
	Text bananasText;
	Text damageText;
	Text ciclistaText;
	Text pendienteText;

	private ITextureRegion starTextureRegion;
	private ITextureRegion bananaTextureRegion;
	private ITextureRegion chinchetaTextureRegion;
	private ITextureRegion masunoTextureRegion;
	private ITextureRegion menosunoTextureRegion;
	private ITextureRegion interrogacionTextureRegion;
	private AnimatedSprite banderaLocal;
	private AnimatedSprite banderaVisit;
	private AnimatedSprite banderaLocal2;
	private AnimatedSprite banderaVisit2;
	private AnimatedSprite banderaVisit3;
	AnimatedSprite[] banderaJugCasa;
	AnimatedSprite[] banderaJugFuera;
	AnimatedSprite[] banderaJugCasa2;
	AnimatedSprite[] banderaJugFuera2;
	AnimatedSprite[] banderaJugFuera3;
	private Text textoLider;

	Etapas etapa;
	private Scene mScene;

	SharedPreferences prefs;

	/**
	 * Redraws the HUD for the side whose turn it is (turno 1 to 5). It hides every flag and
	 * other-side marker first, so only the active side stays visible. If turno is outside 1 to 5,
	 * the texts keep their old values.
	 */
	private void rellenarHud() {
		if (meteo <= 0) {
			hudLluvia.setVisible(false);
			hudLluviaF.setVisible(false);

		}
		if (meteo == 1) {
			hudLluvia.setAlpha((float) 0.4);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 2) {
			hudLluvia.setAlpha((float) 1.0);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(true);
		}

		// Clearing all flags here is what leaves exactly one player flag and one team flag shown
		// after the turn branch below.
		int n = 0;
		for (n = 0; n < numChapas; n++) {
			banderaJugCasa[n].setVisible(false);
			banderaJugFuera[n].setVisible(false);
			banderaJugCasa2[n].setVisible(false);
			banderaJugFuera2[n].setVisible(false);
			banderaJugFuera3[n].setVisible(false);
		}
		banderaLocal.setVisible(false);
		banderaVisit.setVisible(false);
		banderaLocal2.setVisible(false);
		banderaVisit2.setVisible(false);
		banderaVisit3.setVisible(false);

		// A stored value of 0 shows only points, such as " - 12P". Any other value prefixes the
		// leader position, so position 3 with 12 points gives "3 - 12P".
		int cual = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
		int pendiente = 0;
		if (turno == 1) {

			int vueltaNum = locales[chapaSelectCasa].getVuelta();
			// Laps are shown counting from one, so getVuelta() of 0 displays "1".
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			// The slope stays 0 unless the race is running and the piece has an objective index of
			// 0 or more. A value of -1 means there is none yet.
			if (jugando == true
					&& locales[chapaSelectCasa].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo()].getPendiente();
			}

			banderaLocal.setVisible(true);
			banderaJugCasa[chapaSelectCasa].setVisible(true);
			ciclistaText.setText(clubLocal.getJugador(chapaSelectCasa));
			bananasText.setText(Integer.toString(bananasLocal[chapaSelectCasa]));

			String texto3 = Integer
					.toString(locales[chapaSelectCasa].getDamage());
			// A damage of exactly 100 is displayed as "X" instead of the number.
			if (locales[chapaSelectCasa].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				// Negative leader points leave textoLider holding whatever was last written.
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(locales[chapaSelectCasa]
								.getPosicionLider()
								+ " - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(locales[chapaSelectCasa]
								.getPosicionLider()
								+ " - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					}
				}

			}

		}
		if (turno == 2) {

			int vueltaNum = visitantes[chapaSelectFuera].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes[chapaSelectFuera].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaVisit.setVisible(true);
			banderaJugFuera[chapaSelectFuera].setVisible(true);

			ciclistaText.setText(clubFuera.getJugador(chapaSelectFuera));
			bananasText.setText(Integer
					.toString(bananasFuera[chapaSelectFuera]));

			String texto3 = Integer
					.toString(visitantes[chapaSelectFuera].getDamage());
			if (visitantes[chapaSelectFuera].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes[chapaSelectFuera]
								.getPosicionLider()
								+ " - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(visitantes[chapaSelectFuera]
								.getPosicionLider()
								+ " - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					}
				}

			}

		}
		if (turno == 3) {
			int vueltaNum = locales2[chapaSelectCasa2].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& locales2[chapaSelectCasa2].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaLocal2.setVisible(true);
			banderaJugCasa2[chapaSelectCasa2].setVisible(true);
			ciclistaText.setText(clubLocal2.getJugador(chapaSelectCasa2));
			bananasText
					.setText(Integer.toString(bananasLocal2[chapaSelectCasa2]));

			String texto3 = Integer
					.toString(locales2[chapaSelectCasa2].getDamage());
			if (locales2[chapaSelectCasa2].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(locales2[chapaSelectCasa2]
								.getPosicionLider()
								+ " - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(locales2[chapaSelectCasa2]
								.getPosicionLider()
								+ " - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					}
				}

			}

		}

		if (turno == 4) {
			int vueltaNum = visitantes2[chapaSelectFuera2].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes2[chapaSelectFuera2].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaJugFuera2[chapaSelectFuera2].setVisible(true);
			banderaVisit2.setVisible(true);
			ciclistaText.setText(clubFuera2.getJugador(chapaSelectFuera2));
			// Only the absolute banana count is shown for this side.
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera2[chapaSelectFuera2])));

			String texto3 = Integer
					.toString(visitantes2[chapaSelectFuera2].getDamage());
			if (visitantes2[chapaSelectFuera2].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(" - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					}
				}

			} else {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes2[chapaSelectFuera2]
								.getPosicionLider()
								+ " - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(visitantes2[chapaSelectFuera2]
								.getPosicionLider()
								+ " - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					}
				}

			}

		}
		if (turno == 5) {
			int vueltaNum = visitantes3[chapaSelectFuera3].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes3[chapaSelectFuera3].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();
			}
			banderaJugFuera3[chapaSelectFuera3].setVisible(true);
			banderaVisit3.setVisible(true);

			ciclistaText.setText(clubFuera3.getJugador(chapaSelectFuera3));
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera3[chapaSelectFuera3])));

			damageText
					.setText(Integer
							.toString(visitantes3[chapaSelectFuera3]
									.getDamage()));

			String texto3 = Integer
					.toString(visitantes3[chapaSelectFuera3].getDamage());
			if (visitantes3[chapaSelectFuera3].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(" - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					}
				}

			} else {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes3[chapaSelectFuera3]
								.getPosicionLider()
								+ " - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(visitantes3[chapaSelectFuera3]
								.getPosicionLider()
								+ " - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					}
				}

			}

		}
		textoLaps.setVisible(true);
		textoLider.setVisible(true);
		// Slope icons and number appear only in play and only beyond 2 either way. A slope of 3
		// shows the uphill icon with "3", -3 shows the downhill icon, and -2 to 2 shows neither.
		if (jugando == true) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			pendienteText.setText(Integer.toString(pendiente));
			pendienteText.setVisible(false);
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}
		// Exactly one side's piece markers end up visible, matching the side whose turn it is.
		if (turno == 1) {
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(true);
			}
		}
		if (turno == 2) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(true);
			}
		}
		if (turno == 3) {
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(true);
			}
		}
		if (turno == 4) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(true);
			}
		}
		if (turno == 5) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(true);
			}
		}

	}

	/**
	 * Adds at most one random pickup near a random objective of the stage. Nothing is added once
	 * 500 objects exist, so objetos, objetoTipo and objetoTocado need room for 500 entries. A
	 * candidate that overlaps an earlier object, or any piece while playing, is dropped, and its
	 * slot is reused on the next call.
	 */
	public void crearObjeto() {
		if (numObjetos < 500) {
			Random rand = new Random();
			// Thirteen equal outcomes map to types: 0 (star) on 0, 9 and 10; 1 (banana) on 1 to 3;
			// 3 (masuno) on 4 to 6; 2 (chincheta) on 7 and 8; 4 on 11; 5 on 12. Star, banana and
			// masuno each come up 3 times in 13.
			int voleo = rand.nextInt(13);

			// The flag is reset before the candidate is checked, so a rejected slot still starts
			// untouched when it is filled later.
			objetoTocado[numObjetos] = false;

			boolean choca = false;
			// Random.nextInt throws IllegalArgumentException if the stage has no objectives.
			int zona = rand.nextInt(etapa.getNumObjetivos());
			// Offset from -50 to 49 around the objective centre. For example, a centre x of 400
			// gives posX from 350 to 449.
			int posX = rand.nextInt(100)
					- 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
			int posY = rand.nextInt(100)
					- 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getY();
			if (voleo == 0) {
				// On this outcome the star goes to the fixed point 5000,5000, not near the chosen
				// objective.
				objetos[numObjetos] = new Sprite(5000, 5000, 192, 192,
						starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 1 || voleo == 2 || voleo == 3) {
				// The sprite corner is set 100 up and left of the random point, so the scaled
				// 192x192 image lands around that point.
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, bananaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.15);
				objetoTipo[numObjetos] = 1;
			}
			if (voleo == 4 || voleo == 5 || voleo == 6) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, masunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.15);
				objetoTipo[numObjetos] = 3;
			}
			if (voleo == 7 || voleo == 8) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, chinchetaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 2;
			}
			if (voleo == 9 || voleo == 10) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, starTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 11) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, menosunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 4;
			}
			if (voleo == 12) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, interrogacionTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 5;
			}
			// Compared only with objects already attached, indices 0 to numObjetos-1.
			for (int y = 0; y < numObjetos; y++) {
				if (objetos[y].collidesWith(objetos[numObjetos])) {
					choca = true;
				}
			}

			int x;
			// Pieces are tested only during play, and only if no object overlap was found already.
			if (jugando == true && choca == false) {
				for (x = 0; x < numChapas; x++) {
					if (objetos[numObjetos].collidesWith(casa[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(casa2[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera2[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera3[x])) {
						choca = true;
					}
				}
			}

			// numObjetos grows only for an attached object, so the array stays packed with live
			// sprites.
			if (choca == false) {
				mScene.attachChild(objetos[numObjetos]);
				numObjetos++;
			}
		}
	}

}
