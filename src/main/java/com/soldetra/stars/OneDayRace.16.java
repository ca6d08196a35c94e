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

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	
	private Body[] casaBody;
	private Body[] fueraBody;
	private Body[] casaBody2;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	
	int[] bananasLocal;
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;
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
	Etapas etapa;
	Rectangle meta;
	Rectangle[] objetivos;
	Line[] fuerasIzq;
	Line[] fuerasDer;
	Line[] puertos;
	Line[] volantes;
	Sprite[] objetos;
	/**
	 * Object codes: 0 repair, 1 nitro, 2 pit box, 3 extra stroke, 4 breakdown, 5 unresolved until
	 * first touched.
	 */
	int[] objetoTipo;
	/**
	 * Set once an object has acted. A pit box can leave it false and stay in play.
	 */
	boolean[] objetoTocado;
	int numObjetos;
	int queToco;
	Text textoInfo;
	
	/**
	 * Pieces per team. Every per-team array, and every position array in etapa, must hold at least
	 * this many entries.
	 */
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean[] chapaLanzoL;
	boolean[] chapaLanzoV;
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] fueraAcabo2;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo3;
	boolean[] chapaLanzoV2;
	boolean[] chapaLanzoV3;
	boolean[] chapaLanzoL2;
	/**
	 * Whose turn it is, 1 to 5: casa, fuera, casa2, fuera2 and fuera3, in that order.
	 */
	int turno = 1;
	/**
	 * While lanzandoN is true, touches on team N's pieces are ignored. The finish, boundary and
	 * crash checks for that team need it to be true.
	 */
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	boolean bolaEnMovimiento = false;
	int ultimoEnTocar = 0;
	boolean finMatch = false;
	/**
	 * Stage type 2 gives physics only to the team whose turn it is.
	 */
	int tipoEtapa = 0;
	boolean shirtLocal = true;
	boolean seSalio = false;
	boolean salio = false;
	boolean seDirty = false;
	boolean dirty = false;
	/**
	 * When set, queToco, queEquipoToco, cualToco, numMeta and nomCiclistaMeta describe the latest
	 * point reached.
	 */
	boolean tocoAlgo;
	boolean tocaMasUno = false;
	int queEquipoToco = -1;
	int cualToco = -1;
	int numMeta = 0;
	String nomCiclistaMeta = "";
	/**
	 * Becomes true at the end of initChapas, once every team's pieces are built.
	 */
	boolean chapasCreadas = false;
	/**
	 * This flag is shared by all teams. Once set, no further boundary damage is added until it is
	 * cleared.
	 */
	boolean tocaTierra = false;
	
	// Creates every team's pieces with their touch handling, physics bodies and collision effects.
	private void initChapas(boolean estaFuera) {
		// Density 1, elasticity 0.5 and friction 0.5. This one fixture definition is shared by all
		// five teams' bodies.
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		for(int i = 0; i < numChapas; i++) {
			// Anonymous classes can only capture effectively final locals, so the loop index is
			// copied for the connector and the touch handler.
			final int select = i;
			float positionX = etapa.getCasa()[i].getX();
			float positionY = etapa.getCasa()[i].getY();
			
			// posObjetivo -1 means the piece has touched no checkpoint yet, so it starts on the
			// grid slot for its pole. Pole 1 to 10 maps to slot pole - 1; for example, pole 3 uses
			// getPosicionSalida(2). Any other pole keeps the stored etapa position.
			if (locales[i].getPosObjetivo() == -1) {
				switch(locales[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// After two shots out in a row, the piece is put back at its last checkpoint, 32 less
			// than the checkpoint centre on each axis. Writing the spot into etapa keeps it for
			// later rebuilds. Both the counter and the out flag are cleared. posObjetivo must be 0
			// or more here, because -1 means no checkpoint yet and would be an invalid array
			// index.
			if (locales[i].getTirosFueraSeguidos() == 2 && locales[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa(i, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales[i].setEstoyFuera(false);		
				locales[i].setTirosFueraSeguidos(0);
			}
			
			// This runs after the grid and checkpoint placement, so a piece that has finished
			// always stays at its stored etapa position, whatever its pole or out count.
			if (casaAcabo[i]) {
				positionX = etapa.getCasa()[i].getX();
				positionY = etapa.getCasa()[i].getY();
			}
			// This is a second final copy of the index, read by the touch handlers.
			final int sel = i;
			// getEquipo() / 4 is integer division, so Math.round has nothing left to round. Team 9
			// gives file 2, the third texture region. The four cases cover team values 0 to 15.
			int file = Math.round(clubLocal.getEquipo() / 4);
			int camiseta = Math.round(clubLocal.getEquipo() % 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					// Pressing the piece opens the on-screen shot controls. Returning true
					// consumes the touch, so nothing under the piece also reacts.
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// This opens controls only on team 1's turn, when no shot is in
								// progress, and only for a piece that has not been shot yet.
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				
				} break;
			}
			}
			
			// Without registering the sprite as a touch area, onAreaTouched would never be called.
			this.mScene.registerTouchArea(casa[i]);
			casa[i].setScale(0.5f);
			
			Random rand = new Random();
			// This gives a random starting rotation of 30 to 149 degrees, because nextInt(120)
			// returns 0 to 119.
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation(vol);
			
			// Piece 0 shows frame getPosicionIm() + 4 and piece 1 shows getPosicionIm() + 8. With
			// numChapas at 2, no other index occurs.
			if (i == 0) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}
			
			// When tipoEtapa is 2, only the team whose turn it is gets physics bodies and
			// per-frame rules. The other teams are plain sprites, and their Body slots keep
			// whatever they held before. In any other stage type, every piece gets a body.
			if ((tipoEtapa == 2 && turno == 1) || (tipoEtapa != 2)) {
				casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				// Damping of 3 makes a flicked piece slow down and stop by itself. Lower values
				// make slides longer and delay the point where the stop check clears enMovimiento.
				casaBody[i].setLinearDamping(3.0f);
				casaBody[i].setAngularDamping(3);
				// The connector copies the body's position and rotation onto the sprite on every
				// physics step, and this override adds the game rules to that step. super.onUpdate
				// runs first, so the collidesWith tests below see this step's position rather than
				// the previous one.
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[select], casaBody[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						// This records the last checkpoint the piece overlaps. Indexes 9 to 21
						// also mark the intermediate point as reached. Finished pieces, and frames
						// where seSalio or seDirty is set, leave the record unchanged.
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (casa[select].collidesWith(objetivos[i]) && !casaAcabo[select] && !seSalio && !seDirty) {
								locales[select].setPosObjetivo(i);
								if (locales[select].getPosObjetivo() > 8 && locales[select].getPosObjetivo() < 22) {
									locales[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							// A contact lasts several frames, so objetoTocado is what stops an
							// object from acting again. It is one shared array, so an object taken
							// by any piece of any team is gone for everyone.
							if (casa[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// A mystery object (type 5) is resolved on first touch and written
								// back, so it keeps its new type from then on. nextInt(5) gives 0
								// to 4, and 2 is remapped to 1, so the outcomes are 0, 1, 1, 3 and
								// 4. Type 1 therefore comes out two times in five, and a resolved
								// object is never type 2. The type checks below are separate ifs
								// rather than else-ifs, so the resolved type is applied in this
								// same frame.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								// A repair applies only to a piece that already has damage.
								// nextInt(11) + 20 removes 20 to 30 points.
								if (objetoTipo[i] == 0 && locales[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales[select].setDamage(locales[select].getDamage() - valor);
									rellenarHud();
									ponerTexto("PEQUEÑO ARREGLO", "SOME PARTS FIXED", "PARTIELLEMENT RÉPARÉ", "PEQUENO ARRANJO", "PICCOLA RIPARAZIONE");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasLocal[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0, but only for a damaged piece. The
								// object is used up only when nextInt(3) returns 0, one time in
								// three. Otherwise objetoTocado stays false, the box stays on the
								// track, and it can reset damage again later.
								if (objetoTipo[i] == 2 && locales[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									locales[select].setDamage(0);
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
									quitarInfo = 0;
								}
								
								// An extra stroke is not granted once the match has ended.
								// tocaMasUno is set before the extra object is created at the
								// selected piece's checkpoint.
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(), clubLocal.getTipo(chapaSelectCasa));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A breakdown adds 20 to 39 damage; nextInt(20) + 20 gives this
								// range. It is skipped once the match has ended.
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									locales[select].setDamage(locales[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						// Touching a left or right boundary line adds 1 or 2 damage. This applies
						// only to the piece currently being shot. tocaTierra is shared by all
						// teams, so it applies at most once until something clears that flag.
						for(int i = 0; i < etapa.numIzq; i++) {
							if (casa[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando1 && select == chapaSelectCasa && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales[select].setDamage(locales[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (casa[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando1 && select == chapaSelectCasa && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales[select].setDamage(locales[select].getDamage() + suma);
								}
							}
						}
						// A mountain point counts only after the piece has more than one touch
						// since its last one, and only while that point's state is below 5. The
						// counter is reset so that the same contact does not score again on the
						// next frame.
						for(int i = 0; i < etapa.numPuertos; i++) {
							if (casa[select].collidesWith(puertos[i]) && !seSalio && !salio && !seDirty && !dirty &&
								locales[select].getToquesDesdeMountain() > 1 && etapa.estadoPuertos[i] < 5) {
								locales[select].setToquesDesdeMountain(0);
								tocoAlgo = true;
								// queToco codes what was reached: 1 a mountain point, 2 an
								// intermediate sprint, 3 the finish. queEquipoToco is the team
								// number, 1 to 5, and cualToco is the piece index. These fields
								// are shared, so a later hit in the same frame overwrites an
								// earlier one.
								queToco = 1;
								queEquipoToco = 1;
								cualToco = select;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						// An intermediate sprint follows the same rule as mountain points, using
						// its own touch counter and state array.
						for(int i = 0; i < etapa.numVolantes; i++) {
							if (casa[select].collidesWith(volantes[i]) && !seSalio && !salio && !seDirty && !dirty &&
								locales[select].getToquesDesdeVolante() > 1 && etapa.estadoVolantes[i] < 5) {
								locales[select].setToquesDesdeVolante(0);
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = select;
								queToco = 2;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						// The finish counts only while this team is shooting, the piece has not
						// already finished, and the finish state is below 5.
						if (casa[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !casaAcabo[select] && etapa.estadoMeta < 5 && lanzando1) {
							if (lanzando1 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						
						// The pooled vector avoids an allocation on every physics step, so it must
						// always be recycled. enMovimiento is cleared once both velocity
						// components of the selected piece are below 0.001. Every piece's
						// connector repeats this check in each frame.
						Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						if ((objeto.x < 0.001f && objeto.y < 0.001f) && enMovimiento && lanzando1) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						// Crash checks run only from the selected piece of the team that is
						// shooting. Each contact is then judged once, from the shooter's side,
						// rather than once from every connector. They repeat on every frame the
						// overlap and conditions last.
						if (lanzando1 && select == chapaSelectCasa) {
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// A crash counts only if enMovimiento is still set, the
										// shooter's speed is above 1.05, the struck piece's speed
										// is above 0.5, and it is team 1's turn. Speed is the
										// vector length: a velocity of (0.6, 0.8) gives 1.0, which
										// does not pass here. Damage goes to this team's selected
										// piece and to team 2's selected piece (chapaSelectFuera),
										// whichever of team 2's pieces index i is overlapping.
										if (raiz > 1.05f && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											// A struck speed above 2 adds 6 to 15, and a speed
											// strictly between 1 and 2 adds 3 to 7. At or below 1,
											// or at exactly 2, nothing is added, but the message
											// and sound still play. Example: struck speed 1.5 and
											// nextInt(5) returning 4 adds 7 to both pieces.
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			// The sprite is attached last, after its body and connector exist, so the first drawn
			// frame already follows physics.
			this.mScene.attachChild(casa[i]);
		}
		
		// The second team (fuera) is built the same way: grid slot, return after two outs, or
		// finished position, in that order.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera()[i].getX();
			float positionY = etapa.getFuera()[i].getY();
			
			if (visitantes[i].getPosObjetivo() == -1) {
				switch(visitantes[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Same return-to-checkpoint rule as for the first team, stored through setFuera.
			// posObjetivo must be 0 or more.
			if (visitantes[i].getTirosFueraSeguidos() == 2 && visitantes[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes[i].setEstoyFuera(false);		
				visitantes[i].setTirosFueraSeguidos(0);
			}
			
			// This comes last so a finished piece keeps its stored position.
			if (fueraAcabo[i]) {
				positionX = etapa.getFuera()[i].getX();
				positionY = etapa.getFuera()[i].getY();
			}
			final int sel = i;
			// Integer division; team 6 gives file 1, the second texture region.
			int file = Math.round(clubFuera.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 2, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera[i]);
			fuera[i].setScale(0.5f);
			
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
			
			// Bodies are created for this team in all stage types except type 2; in type 2 only on
			// turn 2.
			if ((tipoEtapa == 2 && turno == 2) || (tipoEtapa != 2)) {
				fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody[i].setLinearDamping(3.0f);
				fueraBody[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[select], fueraBody[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							// This records the last checkpoint touched. Indexes 9 to 21 mark the
							// intermediate point as reached.
							if (fuera[select].collidesWith(objetivos[i]) && !fueraAcabo[select] && !seSalio && !seDirty) {
								visitantes[select].setPosObjetivo(i);
								if (visitantes[select].getPosObjetivo() > 8 && visitantes[select].getPosObjetivo() < 22) {
									visitantes[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Same resolution as for the first team: outcomes 0, 1, 1, 3, 4,
								// so never a pit box.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								// Removes 20 to 30 damage, only from a damaged piece.
								if (objetoTipo[i] == 0 && visitantes[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes[select].setDamage(visitantes[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// Resets damage to 0. The box is used up one time in three and
								// otherwise stays usable.
								if (objetoTipo[i] == 2 && visitantes[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									// The extra object uses team 2's selected piece, not
									// necessarily the piece that touched it.
									crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(), clubFuera.getTipo(chapaSelectFuera));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes[select].setDamage(visitantes[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						// Boundary damage of 1 or 2, once per shot, and only for team 2's selected
						// piece while it is shooting.
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando2 && select == chapaSelectFuera && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes[select].setDamage(visitantes[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando2 && select == chapaSelectFuera && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes[select].setDamage(visitantes[select].getDamage() + suma);
								}
							}
						}
				
						// For this team, only the finish line is recorded. Mountain points and
						// sprints are read only by the first team's connector.
						if (fuera[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo[select] && etapa.estadoMeta < 5 && lanzando2) {
							if (lanzando2 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 2;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera.getJugador(select);
							}
						}
						
						// The pooled vector must be recycled. enMovimiento is cleared when team
						// 2's selected piece has both velocity components below 0.001.
						Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
						if ((objeto.x < 0.001f && objeto.y < 0.001f) && enMovimiento && lanzando2) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						// Crash checks for team 2 run only from its selected shooting piece, on
						// turn 2.
						if (lanzando2 && select == chapaSelectFuera) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// Same thresholds as for team 1, but the shooter only
										// needs a speed above 1. Damage goes to the selected piece
										// of each of the two teams.
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											// Between these two teams, damage lands on team 2's
											// and team 4's selected pieces.
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			
			this.mScene.attachChild(fuera[i]);
		}
		
		// The third team (casa2) is built like the others. Its positions are read from and written
		// to getCasa2 and setCasa2.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getCasa2()[i].getX();
			float positionY = etapa.getCasa2()[i].getY();
			
			if (locales2[i].getPosObjetivo() == -1) {
				switch(locales2[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two shots out in a row send the piece back to its checkpoint, 32 less than the
			// checkpoint centre on each axis, and reset the counters.
			if (locales2[i].getTirosFueraSeguidos() == 2 && locales2[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa2(i, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales2[i].setEstoyFuera(false);		
				locales2[i].setTirosFueraSeguidos(0);
			}
			
			// Finished pieces keep their stored casa2 position, overriding everything above.
			if (casaAcabo2[i]) {
				positionX = etapa.getCasa2()[i].getX();
				positionY = etapa.getCasa2()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubLocal2.getEquipo() / 4);
			int camiseta = Math.round(clubLocal2.getEquipo() % 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 3, with no shot in progress, for a
								// piece not yet shot.
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(casa2[i]);
			casa2[i].setScale(0.5f);
			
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
			
			// In type-2 stages, this team gets bodies only when turno is 3.
			if ((tipoEtapa == 2 && turno == 3) || (tipoEtapa != 2)) {
				casaBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa2[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				casaBody2[i].setLinearDamping(3.0f);
				casaBody2[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa2[select], casaBody2[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (casa2[select].collidesWith(objetivos[i]) && !casaAcabo2[select] && !seSalio && !seDirty) {
								locales2[select].setPosObjetivo(i);
								if (locales2[select].getPosObjetivo() > 8 && locales2[select].getPosObjetivo() < 22) {
									locales2[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (casa2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Resolved as 0, 1, 1, 3 or 4, and kept from then on.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && locales2[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales2[select].setDamage(locales2[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasLocal2[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece and is used up
								// one time in three.
								if (objetoTipo[i] == 2 && locales2[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									locales2[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(), clubLocal2.getTipo(chapaSelectCasa2));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									locales2[select].setDamage(locales2[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (casa2[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage applies only to team 3's selected piece while
								// lanzando3 is set, once per shot through the shared tocaTierra
								// flag.
								if (lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales2[select].setDamage(locales2[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (casa2[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales2[select].setDamage(locales2[select].getDamage() + suma);
								}
							}
						}
						// The finish counts for team 3 only while it is shooting and the piece has
						// not finished.
						if (casa2[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !casaAcabo2[select] && etapa.estadoMeta < 5 && lanzando3) {
							if (lanzando3 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 3;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubLocal2.getJugador(select);
							}
						}
						
						// The stop check for team 3 uses the pooled vector, which must be
						// recycled.
						Vector2 objeto = Vector2Pool.obtain(casaBody2[chapaSelectCasa2].getLinearVelocity());
						if ((objeto.x < 0.001f && objeto.y < 0.001f) && enMovimiento && lanzando3) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						if (lanzando3 && select == chapaSelectCasa2) {
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// Against team 2, the shooter must exceed 1.05. Against
										// the other teams below, it only needs to exceed 1.
										if (raiz > 1.05f && (ultimoEnTocar != 1) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											// A crash between the two casa teams damages the
											// selected piece of each.
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
					}	
				});
			}
			this.mScene.attachChild(casa2[i]);
		}
		
		// The fourth team (fuera2) is built like the others, starting from getFuera2.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera2()[i].getX();
			float positionY = etapa.getFuera2()[i].getY();
			
			if (visitantes2[i].getPosObjetivo() == -1) {
				switch(visitantes2[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two consecutive shots out put the piece 32 up and left of its checkpoint centre,
			// then clear the out count.
			if (visitantes2[i].getTirosFueraSeguidos() == 2 && visitantes2[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes2[i].setEstoyFuera(false);		
				visitantes2[i].setTirosFueraSeguidos(0);
			}
			
			// A finished piece stays at its stored fuera2 position.
			if (fueraAcabo2[i]) {
				positionX = etapa.getFuera2()[i].getX();
				positionY = etapa.getFuera2()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubFuera2.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 4, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
								
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera2[i]);
			fuera2[i].setScale(0.5f);
			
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
			
			// In type-2 stages, this team gets bodies only on turn 4.
			if ((tipoEtapa == 2 && turno == 4) || (tipoEtapa != 2)) {
				fueraBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera2[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody2[i].setLinearDamping(3.0f);
				fueraBody2[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera2[select], fueraBody2[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera2[select].collidesWith(objetivos[i]) && !fueraAcabo2[select] && !seSalio && !seDirty) {
								visitantes2[select].setPosObjetivo(i);
								if (visitantes2[select].getPosObjetivo() > 8 && visitantes2[select].getPosObjetivo() < 22) {
									visitantes2[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Same resolution of the mystery object: type 1 two times in five,
								// never type 2.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && visitantes2[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes2[select].setDamage(visitantes2[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera2[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece. It is consumed
								// only when nextInt(3) is 0.
								if (objetoTipo[i] == 2 && visitantes2[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes2[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(), clubFuera2.getTipo(chapaSelectFuera2));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes2[select].setDamage(visitantes2[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera2[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage of 1 or 2 applies to team 4's shooting piece,
								// once per shot.
								if (lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera2[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
								}
							}
						}	
						// The finish is recorded with queEquipoToco 4.
						if (fuera2[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo2[select] && etapa.estadoMeta < 5 && lanzando4) {
							if (lanzando4 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 4;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera2.getJugador(select);
							}
						}
						Vector2 objeto = Vector2Pool.obtain(fueraBody2[chapaSelectFuera2].getLinearVelocity());
						if ((objeto.x < 0.001f && objeto.y < 0.001f) && enMovimiento && lanzando4) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						
						// Crash checks for team 4 run only from its selected piece while lanzando4
						// is set.
						if (lanzando4 && chapaSelectFuera2 == select) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
									}
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			this.mScene.attachChild(fuera2[i]);
		}
		
		// The fifth team (fuera3) is built like the others, starting from getFuera3.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera3()[i].getX();
			float positionY = etapa.getFuera3()[i].getY();
			
			if (visitantes3[i].getPosObjetivo() == -1) {
				switch(visitantes3[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two consecutive outs return the piece to its last checkpoint and reset the out
			// count.
			if (visitantes3[i].getTirosFueraSeguidos() == 2 && visitantes3[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes3[i].setEstoyFuera(false);		
				visitantes3[i].setTirosFueraSeguidos(0);
			}
			
			// A finished piece stays at its stored fuera3 position.
			if (fueraAcabo3[i]) {
				positionX = etapa.getFuera3()[i].getX();
				positionY = etapa.getFuera3()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubFuera3.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 5, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
								
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera3[i]);
			fuera3[i].setScale(0.5f);
			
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
			
			// In type-2 stages, this team gets bodies only on turn 5.
			if ((tipoEtapa == 2 && turno == 5) || (tipoEtapa != 2)) {
				fueraBody3[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera3[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody3[i].setLinearDamping(3.0f);
				fueraBody3[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera3[select], fueraBody3[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera3[select].collidesWith(objetivos[i]) && !fueraAcabo3[select] && !seSalio && !seDirty) {
								visitantes3[select].setPosObjetivo(i);
								if (visitantes3[select].getPosObjetivo() > 8 && visitantes3[select].getPosObjetivo() < 22) {
									visitantes3[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera3[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// The mystery object resolves to 0, 1, 1, 3 or 4 and is written
								// back.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && visitantes3[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes3[select].setDamage(visitantes3[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera3[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece and is used up
								// one time in three.
								if (objetoTipo[i] == 2 && visitantes3[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes3[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(), clubFuera3.getTipo(chapaSelectFuera3));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes3[select].setDamage(visitantes3[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera3[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage applies to team 5's shooting piece, once per
								// shot through tocaTierra.
								if (lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera3[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
								}
							}
						}	
						// The finish is recorded with queEquipoToco 5.
						if (fuera3[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo3[select] && etapa.estadoMeta < 5 && lanzando5) {
							if (lanzando5 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 5;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera3.getJugador(select);
							}
						}
						
						
						Vector2 objeto = Vector2Pool.obtain(fueraBody3[chapaSelectFuera3].getLinearVelocity());
						if ((objeto.x < 0.001f && objeto.y < 0.001f) && enMovimiento && lanzando5) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						
						// Crash checks for team 5 run only from its selected piece while lanzando5
						// is set.
						if (lanzando5 && chapaSelectFuera3 == select) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// The shooter must exceed 1.0 and the struck piece 0.5. A
										// struck speed above 2 adds 6 to 15 to both selected
										// pieces; between 1 and 2 it adds 3 to 7.
										if (raiz > 1.0f && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
									}
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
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
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
						
					}	
				});
			}
			this.mScene.attachChild(fuera3[i]);
		}
		
		// This is set only after all five teams' sprites, bodies and connectors exist.
		chapasCreadas = true;
		
	}
}
