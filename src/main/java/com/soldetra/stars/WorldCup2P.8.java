package com.soldetra.stars;
import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup2P extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	private static final float MAS_UNO_WIDTH = 192.0f;
	private static final float MAS_UNO_HEIGHT = 192.0f;

	private ITextureRegion bananaTextureRegion;
	private ITextureRegion masunoTextureRegion;
	private ITextureRegion starTextureRegion;
	private Scene mScene;

	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;

	Etapas etapa;

	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;

	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;

	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;

	boolean contrareloj = false;
	int objetivoLanzando = 0;

	int numObjetos;
	Sprite[] objetos;

	/**
	 * Places one random pickup near a target a few zones behind zona `zon`. Nothing is created
	 * once numObjetos reaches 500, and a pickup that collides with anything is dropped.
	 */
	public void crearObjetoMasUno(int zon, int tipoRacer) {
		if (numObjetos < 500) {
			Random rand = new Random();
			// voleo is 0..7. 0 places nothing (1 in 8), 1 gives a banana of type 1, 2..5 give
			// masuno of type 3, and 6..7 give a star of type 0.
			int voleo = rand.nextInt(8);
			objetoTocado[numObjetos] = false;

			int zona = zon;
			boolean choca = false;
			if (voleo != 0) {
				// Steps back 3 or 4 zones. For example, zon 5 becomes zona 2 or 1. If the result
				// falls below 0, such as zon 2 becoming -1 or -2, a random zone 0..2 is used
				// instead.
				int restar1o2 = rand.nextInt(2) + 3;

				zona -= restar1o2;
				if (zona < 0) {
					zona = rand.nextInt(3);
				}
				// Offset in -50..49 around the target centre on each axis.
				int x = (rand.nextInt(100) - 50)
						+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
				int y = (rand.nextInt(100) - 50)
						+ etapa.getObjetivos()[zona].getPuntoCentro().getY();
				if (voleo == 1) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, bananaTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.15f);
					objetoTipo[numObjetos] = 1;
				}
				if (voleo == 2 || voleo == 3 || voleo == 4 || voleo == 5) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, masunoTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.12f);
					objetoTipo[numObjetos] = 3;
				}
				if (voleo == 6 || voleo == 7) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, starTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.12f);
					objetoTipo[numObjetos] = 0;
				}
				// The new sprite already sits in slot numObjetos. When it is rejected, the slot is
				// not counted and the next call overwrites it.
				for (int i = 0; i < numObjetos; i++) {
					if (objetos[i].collidesWith(objetos[numObjetos])) {
						choca = true;
					}
				}

				// Checks chapas 0..numChapas-1 of all five teams.
				for (int j = 0; j < numChapas; j++) {
					if (objetos[numObjetos].collidesWith(casa[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(casa2[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera2[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera3[j])) {
						choca = true;
					}

				}
			} else {
				choca = true;
			}

			if (!choca) {

				mScene.attachChild(objetos[numObjetos]);

				// The count only grows for pickups attached to the scene.
				numObjetos++;
			}
		}

	}

	int[] objetoTipo;
	boolean[] objetoTocado;

	/**
	 * Outside contrareloj, moves the selection to the next chapa and wraps to 0 at numChapas. In
	 * contrareloj the selection stays put.
	 */
	public void cambiarVisitante() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo[chapaSelectFuera];

			chapaSelectFuera++;
			if (chapaSelectFuera == numChapas)
				chapaSelectFuera = 0;
		}
		// The HUD and objetivoLanzando change only when the selected chapa has not finished.
		if (!fueraAcabo[chapaSelectFuera]) {
			rellenarHud();

			objetivoLanzando = visitantes[chapaSelectFuera].getPosObjetivo();
		}
	}

	public void cambiarLocal() {
			if (!contrareloj) {
				boolean acabado = casaAcabo[chapaSelectCasa];

				chapaSelectCasa++;
				if (chapaSelectCasa == numChapas)
					chapaSelectCasa = 0;
			}

			if (!casaAcabo[chapaSelectCasa]) {
				rellenarHud();
				objetivoLanzando = locales[chapaSelectCasa].getPosObjetivo();
			}
	}

	public void cambiarVisitante2() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo2[chapaSelectFuera2];

			chapaSelectFuera2++;
			if (chapaSelectFuera2 == numChapas)
				chapaSelectFuera2 = 0;
		}
		if (!fueraAcabo2[chapaSelectFuera2]) {
			rellenarHud();

			objetivoLanzando = visitantes2[chapaSelectFuera2].getPosObjetivo();
		}
	}
	
	public void cambiarVisitante3() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo3[chapaSelectFuera3];

			chapaSelectFuera3++;
			if (chapaSelectFuera3 == numChapas)
				chapaSelectFuera3 = 0;
		}
		if (!fueraAcabo3[chapaSelectFuera3]) {
			rellenarHud();

			objetivoLanzando = visitantes3[chapaSelectFuera3].getPosObjetivo();
		}
	}
	
	public void cambiarLocal2() {
		if (!contrareloj) {
			boolean acabado = casaAcabo2[chapaSelectCasa2];

			chapaSelectCasa2++;
			if (chapaSelectCasa2 == numChapas)
				chapaSelectCasa2 = 0;
		}

		if (!casaAcabo2[chapaSelectCasa2]) {
			rellenarHud();
			objetivoLanzando = locales2[chapaSelectCasa2].getPosObjetivo();
		}
	}
}
