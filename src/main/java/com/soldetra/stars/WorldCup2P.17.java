package com.soldetra.stars;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

/**
 * Match screen with five sides taking turns 1 to 5: casa, fuera, casa2, fuera2, fuera3. Each side
 * has numChapas pieces, each with a sprite, an optional Box2D body, a Jugador and per-piece flags
 * at the same index.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	/**
	 * Nitro counts per piece, one array per side, indexed like that side's sprites.
	 */
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;
	int[] bananasLocal;
	int[] bananasLocal2;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	/**
	 * Finished flags. A finished piece restarts at its stored spot and no longer records objetivos
	 * or reaches the meta.
	 */
	boolean[] casaAcabo;
	boolean[] casaAcabo2;
	private Body[] casaBody;
	private Body[] casaBody2;
	/**
	 * Per-piece launched flags. A piece with its flag set ignores touches.
	 */
	boolean[] chapaLanzoL;
	boolean[] chapaLanzoL2;
	boolean[] chapaLanzoV;
	boolean[] chapaLanzoV2;
	boolean[] chapaLanzoV3;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocalTextureRegion;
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
	private Body[] fueraBody;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	Line[] fuerasDer;
	Line[] fuerasIzq;
	Jugador[] locales;
	Jugador[] locales2;
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	Rectangle meta;
	/**
	 * Number of entries used in objetos, objetoTipo and objetoTocado.
	 */
	int numObjetos;
	Rectangle[] objetivos;
	/**
	 * Pickup codes: 0 repair, 1 nitro, 2 boxes, 3 DRS extra stroke, 4 breakdown, 5 random,
	 * resolved on first contact.
	 */
	int[] objetoTipo;
	boolean[] objetoTocado;
	Sprite[] objetos;
	Line[] puertos;
	/**
	 * What was touched: 1 puerto, 2 volante, 3 meta.
	 */
	int queToco;
	Text textoInfo;
	boolean tocoAlgo;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	Line[] volantes;
	/**
	 * Reset to 0 whenever an info message is shown.
	 */
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	/**
	 * Pieces per side. Only indices 0 and 1 get a specific animation frame.
	 */
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	/**
	 * Which side acts: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3.
	 */
	int turno = 1;
	/**
	 * Launch-in-progress flag per turn number, lanzando1 for turn 1 through lanzando5 for turn 5.
	 */
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	boolean bolaEnMovimiento = false;
	/**
	 * Contact damage is skipped while this is 1.
	 */
	int ultimoEnTocar = 0;
	boolean finMatch = false;
	/**
	 * 2 means only the side on turn gets physics bodies when pieces are built.
	 */
	int tipoEtapa = 0;
	boolean shirtLocal = true;
	/**
	 * While seSalio, salio, seDirty or dirty is true, pickups, edges, marks and contact damage are
	 * all skipped.
	 */
	boolean seSalio = false;
	boolean salio = false;
	boolean seDirty = false;
	boolean dirty = false;
	boolean tocaMasUno = false;
	/**
	 * -1 until something is touched, then the side number, 1 to 5.
	 */
	int queEquipoToco = -1;
	int cualToco = -1;
	int numMeta = 0;
	String nomCiclistaMeta = "";
	/**
	 * True once initChapas has built all five sides.
	 */
	boolean chapasCreadas = false;
	/**
	 * Latch that limits each launch to at most one edge charge.
	 */
	boolean tocaTierra = false;

	/**
	 * Builds every side's pieces in turn order. For each piece it picks the start position,
	 * creates the sprite and its touch handler, and, when tipoEtapa allows, a body whose connector
	 * runs the per-frame rules. etapa, the clubs, the Jugador arrays, the sprite and body arrays,
	 * mScene and mPhysicsWorld must be ready first, and every array must be at least numChapas
	 * long.
	 */
	private void initChapas(final boolean estaFuera) {
		// Density 1, elasticity 0.5 and friction 0.5, one definition shared by every piece.
		final FixtureDef carFixtureDef = PhysicsFactory.createFixtureDef(1f, 0.5f, 0.5f);
		// CASITA
		for (int i = 0; i < numChapas; i++) {
			// Final copy of the index for the anonymous handlers, since the loop variable cannot
			// be captured.
			final int sel = i;

			float inicioX = etapa.getCasa()[i].getX();
			float inicioY = etapa.getCasa()[i].getY();
			// posObjetivo -1 means no objetivo has been touched yet, so the piece starts on the
			// slot for its pole: pole n uses getPosicionSalida(n - 1), e.g. pole 3 uses slot 2. A
			// pole outside 1 to 10 keeps the getCasa position.
			if (locales[i].getPosObjetivo() == -1) {
				switch (locales[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// After two shots out in a row, and only once an objetivo has been recorded, the piece
			// restarts at that objetivo's centre shifted 32 left and 32 up. For example, centre
			// (400, 300) gives (368, 268). The spot is written back with setCasa so later rebuilds
			// start there too. The counter is reset so the move happens once.
			if (locales[i].getTirosFueraSeguidos() == 2 && locales[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa(i, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales[i].setEstoyFuera(false);
				locales[i].setTirosFueraSeguidos(0);
			}
			// A finished piece always starts at its stored getCasa spot. This overrides both the
			// pole slot and the relocation, and the relocation has already written that spot when
			// it applied.
			if (casaAcabo[i]) {
				inicioX = etapa.getCasa()[i].getX();
				inicioY = etapa.getCasa()[i].getY();
			}

			// Integer division, so Math.round changes nothing. equipo 0 to 3 picks file 0, 4 to 7
			// file 1, 8 to 11 file 2, and 12 to 15 file 3. Only files 0 to 3 with shirtLocal set
			// assign casa[i]. Otherwise the slot keeps whatever it held before this call.
			int file = Math.round(clubLocal.getEquipo() / 4);
			Math.round(clubLocal.getEquipo() % 4);

			if (shirtLocal) {
				switch (file) {
				case 0:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							// Aiming starts only on this side's turn, while it is not already
							// launching, and before this piece has launched. The handler returns
							// true on every path, so touches on the piece are always consumed.
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 2:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 3:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				}
			}

			// Registered so the scene delivers touches to onAreaTouched.
			mScene.registerTouchArea(casa[i]);
			casa[i].setScale(0.4f);

			// Random starting angle of 30 to 149 degrees: nextInt(120) gives 0 to 119, plus 30.
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation(vol);
			// Piece 0 shows frame posicionIm + 4 and piece 1 frame posicionIm + 8. Any further
			// piece keeps the sprite's default frame.
			if (i == 0) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			if (i == 1) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}

			// With tipoEtapa 2, only the side whose turn it is gets a body and a per-frame
			// connector. The other sides stay plain sprites, and their body slots are not filled
			// by this call. Any other tipoEtapa gives every piece a body.
			if ((tipoEtapa == 2 && turno == 1) || tipoEtapa != 2) {
				casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody,
						carFixtureDef);
				// Damping of 3 on both motions brings a flicked piece to rest by itself, which the
				// stop check depends on.
				casaBody[i].setLinearDamping(3.0f);
				casaBody[i].setAngularDamping(3.0f);
				// Both update flags are true, so the sprite follows the body in position and
				// rotation.
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[i], casaBody[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Records the objetivo this piece overlaps. The loop runs forward and
						// overwrites, so when several overlap the highest index wins. Indices 9 to
						// 21 also set tocoIntermedio. Finished pieces, and frames with seSalio or
						// seDirty set, leave posObjetivo untouched.
						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (casa[sel].collidesWith(objetivos[i]) && !casaAcabo[sel] && !seSalio && !seDirty) {
								locales[sel].setPosObjetivo(i);
								if (locales[sel].getPosObjetivo() > 8 && locales[sel].getPosObjetivo() < 22) {
									locales[sel].setTocoIntermedio(true);
								}
							}
						}

						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (casa[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && locales[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales[sel].setDamage(locales[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									ponerTexto("PEQUEÑO ARREGLO", "SOME PARTS FIXED", "PARTIELLEMENT RÉPARÉ",
											"PEQUENO ARRANJO", "PICCOLA RIPARAZIONE");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r = new Random();
									int val = r.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasLocal[sel]++;
									} else if (val == 2) {
										if (r.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasLocal[sel]++;
											bananasLocal[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasLocal[sel]++;
										bananasLocal[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasLocal[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && locales[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									locales[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(4);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(),
											clubLocal.getTipo(chapaSelectCasa));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									locales[sel].setDamage(locales[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						for (int i = 0; i < etapa.numIzq; i++) {
							if (casa[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
									&& !finMatch && lanzando1 && (sel == chapaSelectCasa) && !tocaTierra) {
								tocaTierra = true;
								Random r = new Random();
								int suma = r.nextInt(2) + 1;
								locales[sel].setDamage(locales[sel].getDamage() + suma);
							}
						}
						for (int i = 0; i < etapa.numDer; i++) {
							if (casa[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
									&& !finMatch && lanzando1 && (sel == chapaSelectCasa) && !tocaTierra) {
								tocaTierra = true;
								Random r = new Random();
								int suma = r.nextInt(2) + 1;
								locales[sel].setDamage(locales[sel].getDamage() + suma);
							}
						}
						// A puerto counts only after at least two toquesDesdeMountain and while
						// estadoPuertos[i] is below 5. Resetting the counter to 0 stops the same
						// contact from counting again on the next frame.
						for (int i = 0; i < etapa.numPuertos; i++) {
							if (casa[sel].collidesWith(puertos[i]) && !seSalio && !salio && !seDirty && !dirty
									&& locales[sel].getToquesDesdeMountain() > 1 && etapa.estadoPuertos[i] < 5) {
								locales[sel].setToquesDesdeMountain(0);
								// MARCADOR/NOTICIA
								tocoAlgo = true;
								queToco = 1;
								queEquipoToco = 1;
								cualToco = sel;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(sel);

							}
						}
						// Same rule as puertos, using toquesDesdeVolante and estadoVolantes.
						for (int i = 0; i < etapa.numVolantes; i++) {
							if (casa[sel].collidesWith(volantes[i]) && !seSalio && !salio && !seDirty && !dirty
									&& locales[sel].getToquesDesdeVolante() > 1 && etapa.estadoVolantes[i] < 5) {
								locales[sel].setToquesDesdeVolante(0);
								// MARCADOR/NOTICIA
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = sel;
								queToco = 2;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(sel);

							}
						}
						// META/MONTA
						if (casa[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !casaAcabo[sel] && etapa.estadoMeta < 5 && lanzando1 && lanzando1 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 1;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubLocal.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando1)
							enMovimiento = false;
						// Pairs with the obtain above. Keep the two together if this block is
						// reshaped.
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando1 && sel == chapaSelectCasa) {

							// The loops cover every other side's pieces and never this piece's own
							// side.
							for (int i = 0; i < numChapas; i++) {
								// enMovimiento gates scoring, so once the stop check above clears
								// it, no further contact damage is scored for this launch.
								if (casa[chapaSelectCasa].collidesWith(fuera[i]) && enMovimiento) {
									float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
									// Speed is the length of the velocity vector. For example,
									// (0.6, 0.8) gives 1.0, which does not pass the 1.05 threshold
									// below.
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// Scored only under all of these conditions: this piece moves
									// faster than 1.05, the other faster than 0.5, it is turn 1,
									// ultimoEnTocar is not 1, bolaEnMovimiento is false, and none
									// of the out or dirty flags is set. Nothing latches this, so
									// two overlapping pieces that keep their speed can add damage
									// on consecutive frames.
									if (raiz > 1.05F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										// Damage depends only on the other piece's speed. Above 2
										// it adds 6 to 15, and strictly between 1 and 2 it adds 3
										// to 7. Exactly 1, exactly 2, or anything from just over
										// 0.5 up to 1 adds 0, while the message and sound still
										// play. For example, raizEnemy 1.5 adds the same 3 to 7
										// points to both pieces.
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										// Both sides take the same sumar. The other side is
										// charged through its selected piece chapaSelectFuera,
										// whichever fuera[i] was overlapped.
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera2[i]) && enMovimiento) {
									float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera3[i]) && enMovimiento) {
									float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(casa2[i]) && enMovimiento) {
									float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(casa[i]);
		}
		// VISITANTE
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera()[i].getX();
			float inicioY = etapa.getFuera()[i].getY();
			if (visitantes[i].getPosObjetivo() == -1) {
				switch (visitantes[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			if (visitantes[i].getTirosFueraSeguidos() == 2 && visitantes[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes[i].setEstoyFuera(false);
				visitantes[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo[i]) {
				inicioX = etapa.getFuera()[i].getX();
				inicioY = etapa.getFuera()[i].getY();
			}

			// Same file mapping, taken from clubFuera. The visiting sides draw from the same four
			// chapaLocal regions.
			int file = Math.round(clubFuera.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								// Only on turn 2. This branch falls through to the shared return
								// true.
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 1:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}
			}

			mScene.registerTouchArea(fuera[i]);
			fuera[i].setScale(0.4f);

			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera[i].setRotation(vol);
			if (i == 0) {
				fuera[i].stopAnimation(clubFuera.getPosicionIm() + 4);
			}
			if (i == 1) {
				fuera[i].stopAnimation(clubFuera.getPosicionIm() + 8);
			}
			// With tipoEtapa 2, a body is built only when it is turn 2.
			if ((tipoEtapa == 2 && turno == 2) || tipoEtapa != 2) {
				fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody[i].setLinearDamping(3.0f);
				fueraBody[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[i], fueraBody[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera[sel].collidesWith(objetivos[i]) && !fueraAcabo[sel] && !seSalio && !seDirty) {
								visitantes[sel].setPosObjetivo(i);
								if (visitantes[sel].getPosObjetivo() > 8 && visitantes[sel].getPosObjetivo() < 22) {
									visitantes[sel].setTocoIntermedio(true);
								}
							}
						}

						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes[sel].setDamage(visitantes[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera[sel]++;
											bananasFuera[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera[sel]++;
										bananasFuera[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(),
											clubFuera.getTipo(chapaSelectFuera));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 2) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando2 && (sel == chapaSelectFuera) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + suma);
								}
								if (fuera[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 2 && (sel == chapaSelectFuera)) {
									visitantes[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando2 && (sel == chapaSelectFuera) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + suma);
								}
								if (fuera[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 2 && (sel == chapaSelectFuera)) {
									visitantes[sel].setEstoyFuera(true);
								}
							}
						}

						// META/MONTA
						if (fuera[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo[sel] && etapa.estadoMeta < 5 && lanzando2 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 2;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
						if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando2)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);

						// Contacts are scored only in the connector of the launched visiting
						// piece.
						if (lanzando2 && (sel == chapaSelectFuera)) {
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// Same gates as the home side's scoring, with turno 2 in place
									// of 1.
									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera2[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera3[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera[i]);
		}
		// CASITA 2
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getCasa2()[i].getX();
			float inicioY = etapa.getCasa2()[i].getY();
			if (locales2[i].getPosObjetivo() == -1) {
				switch (locales2[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// Same two-outs relocation, written back through setCasa2.
			if (locales2[i].getTirosFueraSeguidos() == 2 && locales2[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa2(i, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales2[i].setEstoyFuera(false);
				locales2[i].setTirosFueraSeguidos(0);
			}
			if (casaAcabo2[i]) {
				inicioX = etapa.getCasa2()[i].getX();
				inicioY = etapa.getCasa2()[i].getY();
			}

			int file = Math.round(clubLocal2.getEquipo() / 4);
			Math.round(clubLocal2.getEquipo() % 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 1:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}

			mScene.registerTouchArea(casa2[i]);
			casa2[i].setScale(0.4f);

			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa2[i].setRotation(vol);
			if (i == 0) {
				casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
			}
			if (i == 1) {
				casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
			}

			if ((tipoEtapa == 2 && turno == 3) || tipoEtapa != 2) {
				casaBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa2[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				casaBody2[i].setLinearDamping(3.0f);
				casaBody2[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa2[i], casaBody2[i], true, true) {

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Because of this gate, this piece's posObjetivo does not change while
						// other sides play, even if it is pushed onto an objetivo.
						if (turno == 3) {
							for (int i = 0; i < etapa.numObjetivos; i++) {
								if (casa2[sel].collidesWith(objetivos[i]) && !casaAcabo2[sel] && !seSalio
										&& !seDirty) {
									locales2[sel].setPosObjetivo(i);
									if (locales2[sel].getPosObjetivo() > 8 && locales2[sel].getPosObjetivo() < 22) {
										locales2[sel].setTocoIntermedio(true);
									}
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (casa2[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && locales2[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									locales2[sel].setDamage(locales2[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasLocal2[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasLocal2[sel]++;
											bananasLocal2[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasLocal2[sel]++;
										bananasLocal2[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasLocal2[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && locales2[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									locales2[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(4);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(),
											clubLocal2.getTipo(chapaSelectCasa2));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									locales2[sel].setDamage(locales2[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 3) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (casa2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando3 && (sel == chapaSelectCasa2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									locales2[sel].setDamage(locales2[sel].getDamage() + suma);
								}
								if (casa2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 3 && (sel == chapaSelectCasa2)) {
									locales2[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (casa2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando3 && (sel == chapaSelectCasa2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									locales2[sel].setDamage(locales2[sel].getDamage() + suma);
								}
								if (casa2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 3 && (sel == chapaSelectCasa2)) {
									locales2[sel].setEstoyFuera(true);
								}
							}
						}
						// META/MONTA
						if (casa2[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !casaAcabo2[sel] && etapa.estadoMeta < 5 && lanzando3 && lanzando3 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 3;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubLocal2.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(casaBody2[chapaSelectCasa2].getLinearVelocity());
						if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando3)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando3 && sel == chapaSelectCasa2) {

							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// This pair, like the turn-1 side against fuera, needs a
									// launch speed above 1.05. All other pairs use 1.
									if (raiz > 1.05F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {

								if (casa2[chapaSelectCasa2].collidesWith(fuera2[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera3[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO

										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(casa[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(casa2[i]);
		}
		// VISITANTE 2
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera2()[i].getX();
			float inicioY = etapa.getFuera2()[i].getY();
			if (visitantes2[i].getPosObjetivo() == -1) {
				switch (visitantes2[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// Same two-outs relocation rule as the other sides.
			if (visitantes2[i].getTirosFueraSeguidos() == 2 && visitantes2[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes2[i].setEstoyFuera(false);
				visitantes2[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo2[i]) {
				inicioX = etapa.getFuera2()[i].getX();
				inicioY = etapa.getFuera2()[i].getY();
			}

			int file = Math.round(clubFuera2.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}
			mScene.registerTouchArea(fuera2[i]);
			fuera2[i].setScale(0.4f);

			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera2[i].setRotation(vol);
			if (i == 0) {
				fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
			}
			if (i == 1) {
				fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
			}
			if ((tipoEtapa == 2 && turno == 4) || tipoEtapa != 2) {
				fueraBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera2[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody2[i].setLinearDamping(3.0f);
				fueraBody2[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera2[i], fueraBody2[i], true, true) {

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Same turn gate as the turn-3 side: pushes during other turns do not move
						// posObjetivo.
						if (turno == 4) {

							for (int i = 0; i < etapa.numObjetivos; i++) {
								if (fuera2[sel].collidesWith(objetivos[i]) && !fueraAcabo2[sel] && !seSalio
										&& !seDirty) {
									visitantes2[sel].setPosObjetivo(i);
									if (visitantes2[sel].getPosObjetivo() > 8
											&& visitantes2[sel].getPosObjetivo() < 22) {
										visitantes2[sel].setTocoIntermedio(true);
									}
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera2[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes2[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera2[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera2[sel]++;
											bananasFuera2[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera2[sel]++;
										bananasFuera2[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera2[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes2[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes2[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(),
											clubFuera2.getTipo(chapaSelectFuera2));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 4) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando4 && (sel == chapaSelectFuera2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + suma);
								}
								if (fuera2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 4 && (sel == chapaSelectFuera2)) {
									visitantes2[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando4 && (sel == chapaSelectFuera2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + suma);
								}
								if (fuera2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 4 && (sel == chapaSelectFuera2)) {
									visitantes2[sel].setEstoyFuera(true);
								}
							}
						}
						// META/MONTA
						if (fuera2[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo2[sel] && etapa.estadoMeta < 5 && lanzando4 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 4;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera2.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						final Vector2 objeto = Vector2Pool.obtain(fueraBody2[chapaSelectFuera2].getLinearVelocity());
						if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando4)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando4 && chapaSelectFuera2 == sel) {
							// Turn-4 launch against the other four sides, using the same speed
							// bands for damage.
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera3[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera2[i]);
		}
		// VISITANTE 3
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera3()[i].getX();
			float inicioY = etapa.getFuera3()[i].getY();
			if (visitantes3[i].getPosObjetivo() == -1) {
				switch (visitantes3[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			if (visitantes3[i].getTirosFueraSeguidos() == 2 && visitantes3[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes3[i].setEstoyFuera(false);
				visitantes3[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo3[i]) {
				inicioX = etapa.getFuera3()[i].getX();
				inicioY = etapa.getFuera3()[i].getY();
			}

			int file = Math.round(clubFuera3.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 2:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}
			mScene.registerTouchArea(fuera3[i]);
			fuera3[i].setScale(0.4f);

			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera3[i].setRotation(vol);
			if (i == 0) {
				fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
			}
			if (i == 1) {
				fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
			}
			if ((tipoEtapa == 2 && turno == 5) || tipoEtapa != 2) {
				fueraBody3[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera3[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody3[i].setLinearDamping(3.0f);
				fueraBody3[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera3[i], fueraBody3[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera3[sel].collidesWith(objetivos[i]) && !fueraAcabo3[sel] && !seSalio && !seDirty) {
								visitantes3[sel].setPosObjetivo(i);
								if (visitantes3[sel].getPosObjetivo() > 8 && visitantes3[sel].getPosObjetivo() < 22) {
									visitantes3[sel].setTocoIntermedio(true);
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera3[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes3[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera3[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera3[sel]++;
											bananasFuera3[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera3[sel]++;
										bananasFuera3[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera3[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes3[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes3[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(),
											clubFuera3.getTipo(chapaSelectFuera3));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 5) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera3[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando5 && (sel == chapaSelectFuera3) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + suma);
								}
								if (fuera3[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 5 && (sel == chapaSelectFuera3)) {
									visitantes3[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera3[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando5 && (sel == chapaSelectFuera3) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + suma);
								}
								if (fuera3[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 5 && (sel == chapaSelectFuera3)) {
									visitantes3[sel].setEstoyFuera(true);
								}
							}
						}

						// META/MONTA
						if (fuera3[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo3[sel] && etapa.estadoMeta < 5 && lanzando5 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 5;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera3.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(fueraBody3[chapaSelectFuera3].getLinearVelocity());
						if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando5)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando5 && sel == chapaSelectFuera3) {
							// Turn-5 launch against the other four sides, using the same speed
							// bands for damage.
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera2[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera3[i]);
		}
		// Set only after all five sides are built, so it marks that every sprite array has been
		// filled.
		chapasCreadas = true;
	}

}
