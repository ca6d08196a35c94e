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

/**
 * Race screen that drives up to five teams. Each team has parallel arrays of riders, sprites, HUD
 * sprites, flags and banana counts, all indexed 0..numChapas-1.
 */
public class OneDayRace extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	// ===========================================================
	// Variables y constantes
	// ===========================================================

	private Text textoLider;

	Club clubLocal;
	Club clubFuera;
	Club clubLocal2;
	Club clubFuera2;
	Club clubFuera3;

	private Scene mScene;

	Text ciclistaText;
	Text damageText;
	Text bananasText;
	Text pendienteText;
	private Text textoLaps;

	Etapas etapa;

	private ITextureRegion chinchetaTextureRegion;
	private ITextureRegion bananaTextureRegion;
	private ITextureRegion starTextureRegion;
	private ITextureRegion interrogacionTextureRegion;
	private ITextureRegion masunoTextureRegion;
	private ITextureRegion menosunoTextureRegion;

	/**
	 * Riders per team. Every per-team array is read at indices below this value.
	 */
	private int numChapas = 2;

	int[] bananasLocal;
	int[] bananasFuera;

	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;

	boolean[] objetoTocado;

	int[] objetoTipo;
	Sprite[] objetos;

	/**
	 * Number of objects currently attached to the scene. It only grows, up to 99.
	 */
	int numObjetos;

	private AnimatedSprite[] casaHud;
	private AnimatedSprite[] fueraHud;

	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;

	private AnimatedSprite[] casaHud2;
	private AnimatedSprite[] fueraHud2;

	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;

	private AnimatedSprite[] fueraHud3;
	private AnimatedSprite[] fuera3;

	SharedPreferences prefs; // archivo
								// donde
								// guardar
								// preferencias

	private Sprite hudLluvia;
	private Sprite hudLluviaF;

	private Sprite hudPendienteBajando;
	private Sprite hudPendienteSubiendo;

	// Datos jugadores
	Jugador[] locales;
	Jugador[] visitantes;

	// Datos jugadores
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;

	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;

	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;

	AnimatedSprite[] banderaJugCasa;
	AnimatedSprite[] banderaJugFuera;

	AnimatedSprite[] banderaJugCasa2;
	AnimatedSprite[] banderaJugFuera2;
	AnimatedSprite[] banderaJugFuera3;

	private AnimatedSprite banderaLocal;
	private AnimatedSprite banderaVisit;

	private AnimatedSprite banderaLocal2;
	private AnimatedSprite banderaVisit2;
	private AnimatedSprite banderaVisit3;

	boolean jugando = false;

	/**
	 * Whose turn it is. Values are 1 to 5, in the team order of rellenarHud.
	 */
	int turno = 1;

	/**
	 * Rain level read by rellenarHud: 0 or below is none, 1 is light and 2 is heavy.
	 */
	int meteo = 0;

	/**
	 * Refreshes rain, flags, rider name, bananas, damage, lap, leader text, slope and team HUD for
	 * the rider selected in the current turn.
	 */
	private void rellenarHud() {

		// Clima lluvia
		if (meteo <= 0) {

			hudLluvia.setVisible(false);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 1) {

			hudLluvia.setAlpha(0.4f);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 2) {

			hudLluvia.setAlpha(1.0f);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(true);
		}

		int i = 0;

		// Every rider and team flag is hidden first, so that afterwards only the flags of the team
		// whose turn it is are visible.
		for (i = 0; i < numChapas; i++) {

			banderaJugCasa[i].setVisible(false);
			banderaJugFuera[i].setVisible(false);

			banderaJugCasa2[i].setVisible(false);
			banderaJugFuera2[i].setVisible(false);
			banderaJugFuera3[i].setVisible(false);
		}

		banderaLocal.setVisible(false);
		banderaVisit.setVisible(false);

		banderaLocal2.setVisible(false);
		banderaVisit2.setVisible(false);
		banderaVisit3.setVisible(false);

		SharedPreferences preferencias = prefs;
		// The stored value decides whether the leader text includes the position. It is 0 when
		// absent.
		int gestion = preferencias.getInt("F1OneDayRaceEtapaJugando", 0);

		int pendiente = 0;

		// turno picks the team whose selected rider fills the HUD. 1 is locales and clubLocal, 2
		// is visitantes and clubFuera, 3 is locales2 and clubLocal2, 4 is visitantes2 and
		// clubFuera2, and 5 is visitantes3 and clubFuera3.
		if (turno == 1) {

			// laps
			int vueltas = locales[chapaSelectCasa].getVuelta();
			// getVuelta() is shown one higher, so lap 0 reads "1".
			textoLaps.setText(Integer.toString(vueltas + 1));
			// pendiente
			if (jugando) {
				if (locales[chapaSelectCasa].getPosObjetivo() > -1) {
					// For this team the slope comes from the objective at posObjetivo itself. A
					// value of -1 skips the lookup and leaves the slope at 0.
					pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()]
							.getPendiente();
				}
			}
			banderaLocal.setVisible(true);
			banderaJugCasa[chapaSelectCasa].setVisible(true);
			ciclistaText.setText(clubLocal.getJugador(chapaSelectCasa));
			bananasText.setText(Integer.toString(bananasLocal[chapaSelectCasa]));
			String dano = Integer.toString(locales[chapaSelectCasa].getDamage());
			// A damage value of exactly 100 is shown as "X" rather than a number.
			if (locales[chapaSelectCasa].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			// With gestion 0 the leader text is " - <points>P", for example " - 12P". Any other
			// stored value prefixes the position, as in "3 - 12P".
			if (gestion == 0) {
				// Negative points leave textoLider unchanged, so it keeps the text of the previous
				// turn.
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ Integer
										.toString(locales[chapaSelectCasa]
												.getPuntosLider()) + "P");
					} else {
						textoLider.setText(" - "
								+ Integer
										.toString(locales[chapaSelectCasa]
												.getPuntosLider()) + "P");
					}
				}
			} else {
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(locales[chapaSelectCasa]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales[chapaSelectCasa]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(locales[chapaSelectCasa]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales[chapaSelectCasa]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}
		if (turno == 2) {

			int vueltas = visitantes[chapaSelectFuera].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes[chapaSelectFuera].getPosObjetivo() > -1) {
					// For this team the slope comes from the objective after posObjetivo, so
					// posObjetivo + 1 must stay below the length of getObjetivos().
					pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaVisit.setVisible(true);
			banderaJugFuera[chapaSelectFuera].setVisible(true);
			ciclistaText.setText(clubFuera.getJugador(chapaSelectFuera));
			bananasText.setText(Integer
					.toString(bananasFuera[chapaSelectFuera]));

			String dano = Integer.toString(visitantes[chapaSelectFuera]
					.getDamage());
			if (visitantes[chapaSelectFuera].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes[chapaSelectFuera]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes[chapaSelectFuera]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		if (turno == 3) {

			// laps
			int vueltas = locales2[chapaSelectCasa2].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));
			// pendiente
			if (jugando) {
				if (locales2[chapaSelectCasa2].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
							.getPosObjetivo() + 1].getPendiente();
				}
			}
			banderaLocal2.setVisible(true);
			banderaJugCasa2[chapaSelectCasa2].setVisible(true);
			ciclistaText.setText(clubLocal2.getJugador(chapaSelectCasa2));
			bananasText
					.setText(Integer.toString(bananasLocal2[chapaSelectCasa2]));
			String dano = Integer.toString(locales2[chapaSelectCasa2]
					.getDamage());
			if (locales2[chapaSelectCasa2].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ Integer
										.toString(locales2[chapaSelectCasa2]
												.getPuntosLider()) + "P");
					} else {
						textoLider.setText(" - "
								+ Integer
										.toString(locales2[chapaSelectCasa2]
												.getPuntosLider()) + "P");
					}
				}
			} else {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(locales2[chapaSelectCasa2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales2[chapaSelectCasa2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(locales2[chapaSelectCasa2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales2[chapaSelectCasa2]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}
		if (turno == 4) {

			int vueltas = visitantes2[chapaSelectFuera2].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes2[chapaSelectFuera2].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaJugFuera2[chapaSelectFuera2].setVisible(true);
			banderaVisit2.setVisible(true);
			ciclistaText.setText(clubFuera2.getJugador(chapaSelectFuera2));
			// For this team the count is shown as an absolute value, so -2 and 2 both read "2".
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera2[chapaSelectFuera2])));

			String dano = Integer.toString(visitantes2[chapaSelectFuera2]
					.getDamage());
			if (visitantes2[chapaSelectFuera2].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes2[chapaSelectFuera2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes2[chapaSelectFuera2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		if (turno == 5) {

			int vueltas = visitantes3[chapaSelectFuera3].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes3[chapaSelectFuera3].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaJugFuera3[chapaSelectFuera3].setVisible(true);
			banderaVisit3.setVisible(true);
			ciclistaText.setText(clubFuera3.getJugador(chapaSelectFuera3));
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera3[chapaSelectFuera3])));

			damageText.setText(Integer.toString(visitantes3[chapaSelectFuera3]
					.getDamage()));

			String dano = Integer.toString(visitantes3[chapaSelectFuera3]
					.getDamage());
			if (visitantes3[chapaSelectFuera3].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes3[chapaSelectFuera3]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes3[chapaSelectFuera3]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		// laps
		textoLaps.setVisible(true);
		textoLider.setVisible(true);

		if (jugando) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);

			pendienteText.setText(Integer.toString(pendiente));

			pendienteText.setVisible(false);
			// The slope is shown only beyond plus or minus 2. A value of 3 shows the climbing icon
			// with "3", -3 shows the descending icon with "-3", and -2..2 hides both icons and the
			// number.
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}

		// Each branch hides the other four teams' HUD sprites and then shows the current team's. A
		// turno outside 1..5 changes none of them.
		if (turno == 1) {
			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(true);
			}

		}

		if (turno == 2) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(true);
			}

		}

		if (turno == 3) {
			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(true);
			}

		}

		if (turno == 4) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(true);
			}

		}

		if (turno == 5) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(true);
			}

		}

	}

	/**
	 * Tries once to drop a random object near a random stage objective, and keeps it only if it
	 * overlaps no existing object and, while racing, no rider.
	 */
	public void crearObjeto() {
		// numObjetos is both the count of attached objects and the next free slot, so objetos,
		// objetoTipo and objetoTocado need at least 99 entries.
		if (numObjetos < 99) {
			// colocar un objeto al azar cerca de un objetivo de la etapa

			Random rand = new Random();
			// voleo is 0..12 and each value has the same chance. Bananas, type 1, get 3 of 13.
			// Plus-one, type 3, gets 3. Drawing pins, type 2, get 2. Stars, type 0, get 3, one of
			// which is placed at the fixed 5000, 5000. Minus-one, type 4, and question mark, type
			// 5, get 1 each.
			int voleo = rand.nextInt(13);

			objetoTocado[numObjetos] = false;

			// The stage must have at least one objective, because nextInt(0) throws
			// IllegalArgumentException.
			int zona = rand.nextInt(etapa.getNumObjetivos());

			boolean choca = false;

			// The offset is rand.nextInt(100) - 50, so -50..49 pixels from the objective centre.
			// For a centre of (400, 300) and draws of 60 and 30, x = 410 and y = 280.
			int x = rand.nextInt(100) - 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
			int y = rand.nextInt(100) - 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getY();

			if (voleo == 0) {
				objetos[numObjetos] = new Sprite(5000, 5000, 192, 192,
						this.starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 1 || voleo == 2 || voleo == 3) {
				// The sprite's top-left corner is put 100 pixels up and left of (x, y), so the
				// unscaled 192-pixel box spans roughly x-100 to x+92. With x = 410 that is 310 to
				// 502.
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.bananaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.15f);
				objetoTipo[numObjetos] = 1;
			}
			if (voleo == 4 || voleo == 5 || voleo == 6) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.masunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.15f);
				objetoTipo[numObjetos] = 3;
			}
			if (voleo == 7 || voleo == 8) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.chinchetaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 2;
			}
			if (voleo == 9 || voleo == 10) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 11) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.menosunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 4;
			}
			if (voleo == 12) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.interrogacionTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 5;
			}

			// choca
			for (int i = 0; i < numObjetos; i++) {
				if (objetos[i].collidesWith(objetos[numObjetos])) {
					choca = true;
				}
			}

			// Rider sprites are tested only while jugando. All five teams are checked for indices
			// 0..numChapas-1.
			if (jugando) {
				if (!choca) {
					for (int i = 0; i < numChapas; i++) {
						if (objetos[numObjetos].collidesWith(casa[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera[i])) {
							choca = true;
						}

						if (objetos[numObjetos].collidesWith(casa2[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera2[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera3[i])) {
							choca = true;
						}
					}
				}
			}

			if (!choca) {
				this.mScene.attachChild(objetos[numObjetos]);
				// Only an object that overlaps nothing is attached and counted. On a clash the
				// slot stays free, so the next call overwrites this sprite, type and touched flag,
				// and this call places nothing, with no retry.
				numObjetos++;
			}
		}

	}

}
