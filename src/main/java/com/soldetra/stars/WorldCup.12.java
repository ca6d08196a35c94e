package com.soldetra.stars;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import javax.microedition.khronos.opengles.GL10;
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

/**
 * Sets up the aiming sprite and the analog on-screen control used to aim and
 * launch the piece selected for the current turn.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener,
														ScrollDetector.IScrollDetectorListener,
														PinchZoomDetector.IPinchZoomDetectorListener
{
		// sombra
	private Sprite sombra;
	private ITextureRegion sombraTextureRegion;

	private ZoomCamera mSmoothCamera;

	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private Scene mScene;

	AnalogOnScreenControl analogOnScreenControl;

	private Body casaBody[];
	private Body fueraBody[];
	private AnimatedSprite casa[];
	private AnimatedSprite fuera[];
	private AnimatedSprite fuera2[];

	private Body casaBody2[];
	private Body fueraBody2[];
	private AnimatedSprite casa2[];
	private AnimatedSprite fuera3[];

	private Body fueraBody3[];

	private boolean enMovimiento = false;
	boolean casaAcabo[];
	boolean fueraAcabo[];

	boolean casaAcabo2[];
	boolean fueraAcabo3[];
	boolean fueraAcabo2[];

	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;

	int turno = 1;

	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;

	boolean pulsoShot = false;
	boolean readyToShot = false;
	boolean tiroBanana = false;
	boolean alLadoCompy = false;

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

	float vectorX, vectorY;
	/**
	 * Aim shadow for the selected piece, tinted red and kept hidden until the control first
	 * reports a change. mScene must exist before this is called.
	 */
	public void initSombra() {
		sombra = new Sprite(100, 100, 192, 192, this.sombraTextureRegion, this.getVertexBufferObjectManager());
		sombra.setScale(.7f);
		sombra.setColor(1, 0, 0, .9f);
		this.mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		this.mScene.attachChild(sombra);
	}

	/**
	 * Builds a new control next to the selected piece of the side whose turn it is and disarms any
	 * pending shot. A turno outside 1..5 leaves the control at x = 0, y = 600 minus the base
	 * height.
	 */
	private void initOnScreenControls()
	{
		this.readyToShot = false;

		float x = 0;
		float y = 600 - this.mOnScreenControlBaseTextureRegion.getHeight();

		if(turno == 1){
			x = this.casa[chapaSelectCasa].getX() - 32;
			y = this.casa[chapaSelectCasa].getY() - 32;
		}
		if(turno == 2){
			x = this.fuera[chapaSelectFuera].getX() - 32;
			y = this.fuera[chapaSelectFuera].getY() - 32;
		}
		if(turno == 3){
			x = this.casa2[chapaSelectCasa2].getX() - 32;
			y = this.casa2[chapaSelectCasa2].getY() - 32;
		}
		if(turno == 4){
			x = this.fuera2[chapaSelectFuera2].getX() - 32;
			y = this.fuera2[chapaSelectFuera2].getY() - 32;
		}
		if(turno == 5){
			x = this.fuera3[chapaSelectFuera3].getX() - 32;
			y = this.fuera3[chapaSelectFuera3].getY() - 32;
		}
		// 0.1f is the time between control updates, so onControlChange is sampled about ten times
		// a second, not on every touch event.
		analogOnScreenControl = new AnalogOnScreenControl(x, y, this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener()
		{
			@Override
			public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY)
			{
				if(!enMovimiento)
					sombra.setVisible(true);

				if(lanzando1 ||lanzando2 || lanzando3 || lanzando4 || lanzando5)
					sombra.setVisible(false);
				else
					sombra.setVisible(true);

				Vector2 velocity = Vector2Pool.obtain(pValueX * 5, pValueY * 5);
				Vector2Pool.recycle(velocity);

				// Rotation for the shadow sprite: knob straight down (0, 1) gives 0 degrees, knob
				// to the right (1, 0) gives -90.
				float rotationInRad = (float)Math.atan2(-pValueX,pValueY);

				if(!tiroBanana){
					Color colorClub = new Color(1, 1, 1);
					boolean tioMazo = false;
					if(turno == 1){
						// Top-left at piece - 64 puts the centre of the 192 px shadow at piece +
						// 96 - 64 = piece + 32, the same point as centroX/centroY.
						sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
						float centroX = casa[chapaSelectCasa].getX() + 32;
						float centroY = casa[chapaSelectCasa].getY() + 32;
						colorClub = clubLocal.getColor1();
						if(locales[chapaSelectCasa].getDamage() == 100) tioMazo = true;
					}
					if(turno == 2){
						sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
						float centroX = fuera[chapaSelectFuera].getX() + 32;
						float centroY = fuera[chapaSelectFuera].getY() + 32;
						colorClub = clubFuera.getColor1();
						if(visitantes[chapaSelectFuera].getDamage() == 100) tioMazo = true;
					}
					if(turno == 3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX() - 64, casa2[chapaSelectCasa2].getY() - 64);
						float centroX = casa2[chapaSelectCasa2].getX() + 32;
						float centroY = casa2[chapaSelectCasa2].getY() + 32;
						colorClub = clubLocal2.getColor1();
						if(locales2[chapaSelectCasa2].getDamage() == 100) tioMazo = true;
					}

					if(turno == 4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX() - 64, fuera2[chapaSelectFuera2].getY() - 64);
						float centroX = fuera2[chapaSelectFuera2].getX() + 32;
						float centroY = fuera2[chapaSelectFuera2].getY() + 32;
						colorClub = clubFuera2.getColor1();
						if(visitantes2[chapaSelectFuera2].getDamage() == 100) tioMazo = true;
					}

					if(turno == 5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX() - 64, fuera3[chapaSelectFuera3].getY() - 64);
						float centroX = fuera3[chapaSelectFuera3].getX() + 32;
						float centroY = fuera3[chapaSelectFuera3].getY() + 32;
						colorClub = clubFuera3.getColor1();
						if(visitantes3[chapaSelectFuera3].getDamage() == 100) tioMazo = true;
					}

					// k is the knob's distance from centre, 0 at rest. Tint goes from green at k =
					// 0 (0, 1, 0) to (0.6, 0.5, 0) at k = 0.6 and (1, 0.17, 0) at k = 1.
					float k = (float) Math.sqrt(pValueX*pValueX + pValueY*pValueY);
					sombra.setColor(k, 1 - k*5/6, 0, 0.8f);

					if(alLadoCompy)
						sombra.setColor(colorClub);

					// Either branch sets the colour again, so this choice is what the shadow
					// shows: black for a piece whose damage is exactly 100, otherwise the power
					// tint.
					if(tioMazo){
						Color colorMazo = new Color(Color.BLACK);
						sombra.setColor(colorMazo);
					}else{
						sombra.setColor(k, 1 - (k*5)/6, 0.05f, 0.8f);
					}

					sombra.setRotation(MathUtils.radToDeg(rotationInRad));

					// Knob released after aiming: launch the selected piece
					if(k == 0){
						if(readyToShot) {
							if(!enMovimiento && !pulsoShot){
								if(turno == 1 && !lanzando1){
									// Activating the body starts the piece moving; the camera
									// follows it unless its Acabo flag is already set.
									casaBody[chapaSelectCasa].setActive(true);
									if(!casaAcabo[chapaSelectCasa])
										mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
									lanzando1 = true;
								}
								if(turno == 2 && !lanzando2){
									lanzando2 = true;
									if(!fueraAcabo[chapaSelectFuera])
										mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
									fueraBody[chapaSelectFuera].setActive(true);
								}

								if(turno == 3 && !lanzando3){
									casaBody2[chapaSelectCasa2].setActive(true);
									if(!casaAcabo2[chapaSelectCasa2])
										mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
									lanzando3 = true;
								}
								if(turno == 4 && !lanzando4){
									lanzando4 = true;
									if(!fueraAcabo2[chapaSelectFuera2])
										mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
									fueraBody2[chapaSelectFuera2].setActive(true);
								}
								if(turno == 5 && !lanzando5){
									lanzando5 = true;
									if(!fueraAcabo3[chapaSelectFuera3])
										mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
									fueraBody3[chapaSelectFuera3].setActive(true);
								}
								// In this branch jumpFace only runs on turno 1.
								if(turno == 1){
									if(tiroSelect == 1){
										jumpFace(1);
									}
									if(tiroSelect == 2){
										jumpFace(2);
									}
									if(tiroSelect == 3){
										jumpFace(3);
									}
								}

								sombra.setVisible(false);
							}

							// Latching pulsoShot blocks any further launch from this control while
							// it stays true, even though readyToShot stays armed by later drags.
							if(!pulsoShot){
								pulsoShot = true;
								readyToShot = false;
							}
						}
						sombra.setScale(.2f );
					}
					// Pulling past 0.5 does not disarm: readyToShot keeps its last value, so a
					// drag that passed through the arming band stays armed.
					if((k > 0.05f) && (k < 0.5f)){
						readyToShot = true;
					}
					// Any sampled frame with 0 < k < 0.05 disarms the shot, so a slow return to
					// centre cancels it instead of launching.
					if(k < 0.05f){
						readyToShot = false;
						// Shadow grows with power: scale 0.2 at k = 0 up to 0.75 at k = 1.
						sombra.setScale(.2f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}
					else if(readyToShot){
						sombra.setScale(.2f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}

					vectorX = pValueX;
					vectorY = pValueY;

				}else{
					if(turno == 1){
						sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
						float centroX = casa[chapaSelectCasa].getX() + 32;
						float centroY = casa[chapaSelectCasa].getY() + 32;
					}
					if(turno == 2){
						sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
						float centroX = fuera[chapaSelectFuera].getX() + 32;
						float centroY = fuera[chapaSelectFuera].getY() + 32;
					}
					if(turno == 3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX() - 64, casa2[chapaSelectCasa2].getY() - 64);
						float centroX = casa2[chapaSelectCasa2].getX() + 32;
						float centroY = casa2[chapaSelectCasa2].getY() + 32;
					}
					if(turno == 4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX() - 64, fuera2[chapaSelectFuera2].getY() - 64);
						float centroX = fuera2[chapaSelectFuera2].getX() + 32;
						float centroY = fuera2[chapaSelectFuera2].getY() + 32;
					}

					if(turno == 5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX() - 64, fuera3[chapaSelectFuera3].getY() - 64);
						float centroX = fuera3[chapaSelectFuera3].getX() + 32;
						float centroY = fuera3[chapaSelectFuera3].getY() + 32;
					}

					float k = (float) Math.sqrt(pValueX*pValueX + pValueY*pValueY);
					if(turno == 1) sombra.setColor(clubLocal.getColor1());
					if(turno == 2) sombra.setColor(clubFuera.getColor1());
					if(turno == 3) sombra.setColor(clubLocal2.getColor1());
					if(turno == 4) sombra.setColor(clubFuera2.getColor1());
					if(turno == 5) sombra.setColor(clubFuera3.getColor1());

					sombra.setRotation(MathUtils.radToDeg(rotationInRad));

					// Knob released after aiming: launch the selected piece
					if(k == 0){
						if(readyToShot) {
							if(!enMovimiento && !pulsoShot){
								if(turno == 1 && !lanzando1){
									casaBody[chapaSelectCasa].setActive(true);
									lanzando1 = true;
								}
								if(turno == 2 && !lanzando2){
									lanzando2 = true;
									fueraBody[chapaSelectFuera].setActive(true);
								}
								if(turno == 3 && !lanzando3){
									casaBody2[chapaSelectCasa2].setActive(true);
									lanzando3 = true;
								}
								if(turno == 4 && !lanzando4){
									lanzando4 = true;
									fueraBody2[chapaSelectFuera2].setActive(true);
								}
								if(turno == 5 && !lanzando5){
									lanzando5 = true;
									fueraBody3[chapaSelectFuera3].setActive(true);
								}
								// In this branch jumpFace runs whatever the turn.
								if(tiroSelect == 1){
									jumpFace(1);
								}
								if(tiroSelect == 2){
									jumpFace(2);
								}
								if(tiroSelect == 3){
									jumpFace(3);
								}

								sombra.setVisible(false);
							}

							if(!pulsoShot){
								pulsoShot = true;
								readyToShot = false;
							}
						}
						sombra.setScale(.2f );
					}
					if((k > 0.05f) && (k < 0.5f)){
						readyToShot = true;
					}
					if(k < 0.05f){
						readyToShot = false;
						// Larger base than the plain shot: scale 0.3 at k = 0 up to 0.85 at k = 1.
						sombra.setScale(.3f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}
					else if(readyToShot){
						sombra.setScale(.3f + 0.55f*k);
						vectorX = pValueX;
						vectorY = pValueY;
					}

					vectorX = pValueX;
					vectorY = pValueY;
				}
			}
			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl)
			{
			}

		});

		// Base and knob are hidden, so the player only sees the shadow; the blend function keeps
		// alpha if they are shown.
		this.analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);
		this.analogOnScreenControl.getControlKnob().setVisible(false);
		this.analogOnScreenControl.refreshControlKnobPosition();

		// As child scene the control receives touches ahead of mScene.
		mScene.setChildScene(this.analogOnScreenControl);
	}
}
