package com.soldetra.stars;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	AnalogOnScreenControl analogOnScreenControl;
	private Scene mScene;
	float vectorX, vectorY;
	private ITextureRegion sombraTextureRegion;
	private Sprite sombra;
	private boolean enMovimiento = false;
	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	/**
	 * The selected index starts at 2 for every set, so each piece, body and Jugador array needs at
	 * least three entries.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	int turno = 1;
	int tiroSelect;
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	boolean pulsoShot = false;
	boolean readyToShot = false;
	boolean tiroBanana = false;
	Club clubLocal, clubFuera, clubLocal2, clubFuera2, clubFuera3;
	private Body[] casaBody;
	private Body[] casaBody2;
	private Body[] fueraBody;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	boolean alLadoCompy = false;
	private ZoomCamera mSmoothCamera;

	
	public void initSombra() {
		// The 192×192 shadow at scale 0.7 is drawn around the selected piece. It starts hidden and
		// shows once the knob moves.
		sombra = new Sprite(100, 100,192,192, sombraTextureRegion,
				getVertexBufferObjectManager());
		sombra.setScale(0.7f);
		sombra.setColor(1, 0, 0, 0.9f);
		mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		mScene.attachChild(sombra);
	}

	private void initOnScreenControls() {
		// A new control starts unarmed, so a release needs a fresh deflection first.
		readyToShot = false;
		float x = 0;
		float y = 600 - this.mOnScreenControlBaseTextureRegion.getHeight();

		// turno picks one of five piece sets by the selected index. Any value outside 1..5 leaves
		// the control at x 0, with y above the bottom of a 600-high area.
		if (turno == 1) {
			// The control is placed 32 up and left of the piece position. The shadow uses 64.
			x = casa[chapaSelectCasa].getX() - 32;
			y = casa[chapaSelectCasa].getY() - 32;
		}
		if (turno == 2) {
			x = fuera[chapaSelectFuera].getX() - 32;
			y = fuera[chapaSelectFuera].getY() - 32;
		}

		if (turno == 3) {
			x = casa2[chapaSelectCasa2].getX() - 32;
			y = casa2[chapaSelectCasa2].getY() - 32;
		}
		if (turno == 4) {
			x = fuera2[chapaSelectFuera2].getX() - 32;
			y = fuera2[chapaSelectFuera2].getY() - 32;
		}
		if (turno == 5) {
			x = fuera3[chapaSelectFuera3].getX() - 32;
			y = fuera3[chapaSelectFuera3].getY() - 32;
		}
		// 0.1 is the time in seconds between control updates.
		this.analogOnScreenControl = new AnalogOnScreenControl(x, y,
				this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegion, 0.1f, this
						.getVertexBufferObjectManager(),
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						if (!enMovimiento) {
							sombra.setVisible(true);
						}
						
						// This overrides the enMovimiento check above. The shadow ends up hidden
						// while any turn's lanzando flag is set, and shown otherwise.
						if (lanzando1 || lanzando2 || lanzando3 || lanzando4 || lanzando5) {
							sombra.setVisible(false);
						} else {
							sombra.setVisible(true);
						}
						
						final Vector2 velocity = Vector2Pool.obtain(
								pValueX * 5, pValueY * 5);
						Vector2Pool.recycle(velocity);

						// 0 rad when the knob lies along +y. (1, 0) gives -π/2, which is -90°.
						final float rotationInRad = (float) Math.atan2(
								-pValueX, pValueY);

						if (!tiroBanana) {
							Color c = new Color(1, 1, 1);
							boolean tioMazo = false;
							float x = 0, y = 0;

							if (turno == 1) {
								sombra.setPosition(casa[chapaSelectCasa]
										.getX() - 64,
										casa[chapaSelectCasa].getY() - 64);

								x = casa[chapaSelectCasa].getX() + 32;
								y = casa[chapaSelectCasa].getY() + 32;
								c = clubLocal.getColor1();
								if (locales[chapaSelectCasa].getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 2) {
								sombra.setPosition(fuera[chapaSelectFuera]
										.getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
								x = fuera[chapaSelectFuera].getX() + 32;
								y = fuera[chapaSelectFuera].getY() + 32;
								c = clubFuera.getColor1();

								if (visitantes[chapaSelectFuera].getDamage() == 100)
									tioMazo = true;
							}

							if (turno == 3) {
								sombra.setPosition(casa2[chapaSelectCasa2]
										.getX() - 64,
										casa2[chapaSelectCasa2].getY() - 64);

								x = casa2[chapaSelectCasa2].getX() + 32;
								y = casa2[chapaSelectCasa2].getY() + 32;
								c = clubLocal2.getColor1();
								if (locales2[chapaSelectCasa2].getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 4) {
								sombra.setPosition(fuera2[chapaSelectFuera2]
										.getX() - 64,
										fuera2[chapaSelectFuera2].getY() - 64);

								x = fuera2[chapaSelectFuera2].getX() + 32;
								y = fuera2[chapaSelectFuera2].getY() + 32;
								c = clubFuera2.getColor1();
								if (visitantes2[chapaSelectFuera2]
										.getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 5) {
								sombra.setPosition(fuera3[chapaSelectFuera3]
										.getX() - 64,
										fuera3[chapaSelectFuera3].getY() - 64);

								x = fuera3[chapaSelectFuera3].getX() + 32;
								y = fuera3[chapaSelectFuera3].getY() + 32;
								c = clubFuera3.getColor1();
								if (visitantes3[chapaSelectFuera3]
										.getDamage() == 100)
									tioMazo = true;
							}

							// Knob deflection length, from 0 at rest to 1 at full pull. For
							// example, (0.3, 0.4) gives 0.5.
							float adapta = (float) Math.sqrt(pValueX
									* pValueX + pValueY * pValueY);
							sombra.setColor(adapta, 1 - (5 * adapta / 6), 0,
									0.8f);

							if (alLadoCompy) {
								sombra.setColor(c);
							}
							if (tioMazo) {
								Color c2 = new Color(Color.BLACK);
								sombra.setColor(c2);
							} else {
								// Red rises and green falls with the pull. adapta 0 gives (0, 1,
								// 0.05) and 0.6 gives (0.6, 0.5, 0.05). A piece with damage
								// exactly 100 is shown black instead.
								sombra.setColor(adapta, 1 - (5 * adapta / 6),
										0.05f, 0.8f);
							}

							sombra.setRotation(MathUtils
									.radToDeg(rotationInRad));

							// The release check must stay above the adapta < 0.05 reset below.
							// Releasing the knob reports adapta 0, which would otherwise clear
							// readyToShot before this test reads it, and no shot could ever fire.
							if (adapta == 0) {
								if (readyToShot) {
									if (!enMovimiento && !pulsoShot) {
										if (turno == 1 && !lanzando1) {
											casaBody[chapaSelectCasa]
													.setActive(true);
											// The camera follows the launched piece unless its
											// Acabo flag is set. The body is activated either way.
											if(!casaAcabo[chapaSelectCasa])
												mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
											lanzando1 = true;
										}
										if (turno == 2 && !lanzando2) {
											if(!fueraAcabo[chapaSelectFuera]){
											mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
											}
											fueraBody[chapaSelectFuera]
													.setActive(true);
											lanzando2 = true;
										}
										if (turno == 3 && !lanzando3) {
											casaBody2[chapaSelectCasa2]
													.setActive(true);
											if(!casaAcabo2[chapaSelectCasa2])
												mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
											lanzando3 = true;
										}
										if (turno == 4 && !lanzando4) {
											lanzando4 = true;
											if(!fueraAcabo2[chapaSelectFuera2]){
											mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
											}
											fueraBody2[chapaSelectFuera2]
													.setActive(true);
										}
										if (turno == 5 && !lanzando5) {
											lanzando5 = true;
										if(!fueraAcabo3[chapaSelectFuera3]){
											mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
											}
											fueraBody3[chapaSelectFuera3]
													.setActive(true);
										}
										// In the normal shot only turns 1 and 2 call jumpFace. The
										// banana branch calls it on every turn.
										if (turno == 1 || turno == 2){
											if (tiroSelect == 1)
												jumpFace(1);
											if (tiroSelect == 2)
												jumpFace(2);
											if (tiroSelect == 3)
												jumpFace(3);
										}
										sombra.setVisible(false);
										
									}
									// pulsoShot latches after the first armed release, so later
									// releases on this control leave every body untouched until
									// pulsoShot is cleared.
									if (!pulsoShot) {
										pulsoShot = true;
										readyToShot = false;
									}
								}
								sombra.setScale(0.2f);

							}
							// Only a deflection strictly between 0.05 and 0.5 arms the shot. A
							// pull of 0.5 or more leaves readyToShot as it was, and any value
							// under 0.05 disarms it.
							if (adapta > 0.05f && adapta < 0.5f) {
								readyToShot = true;
							}
							if (adapta < 0.05f) {
								readyToShot = false;
								// At 0.5 the normal shadow scales to 0.475. The banana branch adds
								// 0.3 instead of 0.2, giving 0.575.
								sombra.setScale(adapta * 0.55f + 0.2f);
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								if (readyToShot) {
									sombra.setScale(adapta * 0.55f + 0.2f);
									vectorX = pValueX;
									vectorY = pValueY;
								}
							}
							// Whatever the branches above did, the stored vector always ends as
							// the latest knob value.
							vectorX = pValueX;
							vectorY = pValueY;
						} // banana shot
						else {
							float x = 0, y = 0;
							if (turno == 1) {
								sombra.setPosition(casa[chapaSelectCasa]
										.getX() - 64,
										casa[chapaSelectCasa].getY() - 64);

								x = casa[chapaSelectCasa].getX() + 32;
								y = casa[chapaSelectCasa].getY() + 32;
							}
							if (turno == 2) {
								sombra.setPosition(fuera[chapaSelectFuera]
										.getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
								x = fuera[chapaSelectFuera].getX() + 32;
								y = fuera[chapaSelectFuera].getY() + 32;
							}
							if (turno == 3) {
								sombra.setPosition(casa2[chapaSelectCasa2]
										.getX() - 64,
										casa2[chapaSelectCasa2].getY() - 64);

								x = casa2[chapaSelectCasa2].getX() + 32;
								y = casa2[chapaSelectCasa2].getY() + 32;
							}
							if (turno == 4) {
								sombra.setPosition(fuera2[chapaSelectFuera2]
										.getX() - 64,
										fuera2[chapaSelectFuera2].getY() - 64);
								x = fuera2[chapaSelectFuera2].getX() + 32;
								y = fuera2[chapaSelectFuera2].getY() + 32;
							}
							if (turno == 5) {
								sombra.setPosition(fuera3[chapaSelectFuera3]
										.getX() - 64,
										fuera3[chapaSelectFuera3].getY() - 64);
								x = fuera3[chapaSelectFuera3].getX() + 32;
								y = fuera3[chapaSelectFuera3].getY() + 32;
							}

							float adapta = (float) Math.sqrt(pValueX
									* pValueX + pValueY * pValueY);

							if (turno == 1)
								sombra.setColor(clubLocal.getColor1());
							if (turno == 2)
								sombra.setColor(clubFuera.getColor1());
							if (turno == 3)
								sombra.setColor(clubLocal2.getColor1());
							if (turno == 4)
								sombra.setColor(clubFuera2.getColor1());
							if (turno == 5)
								sombra.setColor(clubFuera3.getColor1());

							sombra.setRotation(MathUtils
									.radToDeg(rotationInRad));

							if (adapta == 0) {
								if (readyToShot) {
									if (!enMovimiento && !pulsoShot) {
										if (turno == 1 && !lanzando1) {
											casaBody[chapaSelectCasa]
													.setActive(true);
											lanzando1 = true;
										}
										if (turno == 2 && !lanzando2) {
											lanzando2 = true;
											fueraBody[chapaSelectFuera]
													.setActive(true);
										}
										if (turno == 3 && !lanzando3) {
											casaBody2[chapaSelectCasa2]
													.setActive(true);
											lanzando3 = true;
										}
										if (turno == 4 && !lanzando4) {
											lanzando4 = true;
											fueraBody2[chapaSelectFuera2]
													.setActive(true);
										}
										if (turno == 5 && !lanzando5) {
											lanzando5 = true;
											fueraBody3[chapaSelectFuera3]
													.setActive(true);
										}
										if (tiroSelect == 1)
											jumpFace(1);
										if (tiroSelect == 2)
											jumpFace(2);
										if (tiroSelect == 3)
											jumpFace(3);
										sombra.setVisible(false);
										
									}
									if (!pulsoShot) {
										pulsoShot = true;
										readyToShot = false;
									}
								}
								sombra.setScale(0.2f);

							}
							if (adapta > 0.05f && adapta < 0.5f) {
								readyToShot = true;
							}
							if (adapta < 0.05f) {
								readyToShot = false;
								sombra.setScale(adapta * 0.55f + 0.3f);
								vectorX = pValueX;
								vectorY = pValueY;

							} else {
								if (readyToShot) {
									sombra.setScale(adapta * 0.55f + 0.3f);
									vectorX = pValueX;
									vectorY = pValueY;
								}
							}

							vectorX = pValueX;
							vectorY = pValueY;

						}
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {

					}
				});
		// Alpha blending lets the base fade. Base and knob are then hidden, and only the shadow
		// shows the aim.
		this.analogOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);
		this.analogOnScreenControl.getControlKnob().setVisible(false);
		this.analogOnScreenControl.refreshControlKnobPosition();

		mScene.setChildScene(analogOnScreenControl);

	}

}
