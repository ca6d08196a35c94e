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

public class OneDayRace extends SimpleBaseGameActivity implements

IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {



	private ZoomCamera mSmoothCamera;
	private boolean enMovimiento = false;

	private Scene mScene;

	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;

	boolean[] casaAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;

	private Body[] casaBody;
	private Body[] casaBody2;
	private Body[] fueraBody;
	private Body[] fueraBody2;
	private Body[] fueraBody3;


	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;

	Club clubLocal;
	Club clubLocal2;
	Club clubFuera;
	Club clubFuera2;
	Club clubFuera3;


	int chapaSelectCasa=2;
	int chapaSelectFuera=2;
	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;

	int turno=1;

	boolean lanzando1=false;
	boolean lanzando2=false;
	boolean lanzando3=false;
	boolean lanzando4=false;
	boolean lanzando5=false;

	boolean pulsoShot=false;
	boolean readyToShot=false;

	boolean tiroBanana=false;
	boolean alLadoCompy=false;
	AnalogOnScreenControl analogOnScreenControl;



	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private ITextureRegion sombraTextureRegion;
	float vectorX;
	float vectorY;
	int tiroSelect;

	private Sprite sombra;

	/**
	 * Creates the aim shadow hidden, 192 px at 0.7 scale, and registers it as a touch area.
	 */
	public void initSombra(){

		sombra=new Sprite(100, 100, 192, 192, this.sombraTextureRegion, this.getVertexBufferObjectManager());
		sombra.setScale(0.7f);
		sombra.setColor(1,0,0 , 0.9f);
		this.mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		mScene.attachChild(sombra);

	}

	private void initOnScreenControls(){
		// Cleared so that a new control cannot fire on a stale ready state.
		readyToShot=false;
		float posx=0;
		float posy=600-this.mOnScreenControlBaseTextureRegion.getHeight();
		// The control base goes 32 px up and left of the selected piece of the current turno. If
		// turno is outside 1..5, it stays at x 0 and y 600 minus the base height.
		if (turno==1) {posx=casa[chapaSelectCasa].getX()-32;
		posy=casa[chapaSelectCasa].getY()-32;}

		if (turno==2) {posx=fuera[chapaSelectFuera].getX()-32;
		posy=fuera[chapaSelectFuera].getY()-32;}

		if (turno==3) {posx=casa2[chapaSelectCasa2].getX()-32;
		posy=casa2[chapaSelectCasa2].getY()-32;}

		if (turno==4) {posx=fuera2[chapaSelectFuera2].getX()-32;
		posy=fuera2[chapaSelectFuera2].getY()-32;}
		if (turno==5) {posx=fuera3[chapaSelectFuera3].getX()-32;
		posy=fuera3[chapaSelectFuera3].getY()-32;}

		// Turno 1 uses casa, 2 fuera, 3 casa2, 4 fuera2 and 5 fuera3, each with its own selected
		// index. The 0.1f is the seconds between knob updates.
		analogOnScreenControl=new AnalogOnScreenControl(posx, posy, this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener(){



			@Override
			public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {

				// Mueve la sombra de apuntado sobre la chapa del turno y dispara al soltar el control
				if(!enMovimiento)
				sombra.setVisible(true);
				// The aim shadow stays hidden while any turno's launch flag is set.
				if(lanzando1||lanzando2||lanzando3||lanzando4||lanzando5)
				sombra.setVisible(false);
				else
				sombra.setVisible(true);

				final Vector2 velocity = Vector2Pool.obtain(pValueX *5, pValueY *5);
				Vector2Pool.recycle(velocity);

				// The angle is 0 when the knob points along +y. For pValueX 1 and pValueY 0 it
				// gives -90 degrees.
				float angulo=(float)Math.atan2(-pValueX, pValueY);

				if (tiroBanana==false){

					Color c=new Color(1,1,1);

					boolean tioMazo=false;
					if(turno==1){
						// With 192 px scaled around its centre, the shadow's centre lands at
						// x-64+96 = x+32, the same point as puntoX.
						sombra.setPosition(casa[chapaSelectCasa].getX()-64, casa[chapaSelectCasa].getY()-64);
						float puntoX=casa[chapaSelectCasa].getX()+32;
						float puntoY=casa[chapaSelectCasa].getY()+32;
						c=clubLocal.getColor1();
						// A piece with damage exactly 100 shows a black shadow instead of the
						// power colour.
						if(locales[chapaSelectCasa].getDamage()==100)
							tioMazo=true;
						}
					if(turno==2){
						sombra.setPosition(fuera[chapaSelectFuera].getX()-64, fuera[chapaSelectFuera].getY()-64);
						float puntoX=fuera[chapaSelectFuera].getX()+32;
						float puntoY=fuera[chapaSelectFuera].getY()+32;
						c=clubFuera.getColor1();
						if(visitantes[chapaSelectFuera].getDamage()==100)
							tioMazo=true;
						}
					if(turno==3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX()-64, casa2[chapaSelectCasa2].getY()-64);
						float puntoX=casa2[chapaSelectCasa2].getX()+32;
						float puntoY=casa2[chapaSelectCasa2].getY()+32;
						c=clubLocal2.getColor1();
						if(locales2[chapaSelectCasa2].getDamage()==100)
							tioMazo=true;}
					if(turno==4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX()-64, fuera2[chapaSelectFuera2].getY()-64);
						float puntoX=fuera2[chapaSelectFuera2].getX()+32;
						float puntoY=fuera2[chapaSelectFuera2].getY()+32;
						c=clubFuera2.getColor1();
						if(visitantes2[chapaSelectFuera2].getDamage()==100)
							tioMazo=true;}
					if(turno==5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX()-64, fuera3[chapaSelectFuera3].getY()-64);
						float puntoX=fuera3[chapaSelectFuera3].getX()+32;
						float puntoY=fuera3[chapaSelectFuera3].getY()+32;
						c=clubFuera3.getColor1();
						if(visitantes3[chapaSelectFuera3].getDamage()==100)
							tioMazo=true;}
					float tot=(float)Math.sqrt(pValueX*pValueX+pValueY*pValueY);
					// Red rises and green falls with knob distance. At tot 0 this gives (0,1,0),
					// and at tot 0.6 it gives (0.6,0.5,0).
					sombra.setColor(1*tot,1-(5*tot/6),0,0.8f);
					if(alLadoCompy)
						sombra.setColor(c);
					if(tioMazo){
							Color c2=new Color(Color.BLACK);
							sombra.setColor(c2);}
							else sombra.setColor(1*tot,1-(5*tot/6),0.05f,0.8f);
					sombra.setRotation(MathUtils.radToDeg(angulo));

					// Letting go of the knob arrives as a zero sample. That fires only if
					// readyToShot survived from an earlier sample, so a drag must pass through the
					// 0.05–0.5 band and must not end below 0.05.
					if(tot==0){
						if(readyToShot){
						if(!enMovimiento&&!pulsoShot){
						// Each lanzando flag makes the body activation and camera chase happen
						// once per turno, even if further zero samples arrive.
						if(turno==1&&!lanzando1){
							casaBody[chapaSelectCasa].setActive(true);
							// The camera follows the piece only while its Acabo flag is false.
							if(casaAcabo[chapaSelectCasa]==false)
							mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
							lanzando1=true;}
						if(turno==2&&!lanzando2){
							lanzando2=true;
							if(fueraAcabo[chapaSelectFuera]==false)
							mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
							fueraBody[chapaSelectFuera].setActive(true);}
						if(turno==3&&!lanzando3){
							casaBody2[chapaSelectCasa2].setActive(true);
							if(casaAcabo2[chapaSelectCasa2]==false)
							mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
							lanzando3=true;}
						if(turno==4&&!lanzando4){
							lanzando4=true;
							if(fueraAcabo2[chapaSelectFuera2]==false)
							mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
							fueraBody2[chapaSelectFuera2].setActive(true);}
						if(turno==5&&!lanzando5){
							lanzando5=true;
							if(fueraAcabo3[chapaSelectFuera3]==false)
							mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
							fueraBody3[chapaSelectFuera3].setActive(true);}

						//Tipo de tiro seleccionado
						if(turno==1){
						if(tiroSelect==1){

							jumpFace(1);
						}
						if(tiroSelect==2){

							jumpFace(2);
						}
	
						if(tiroSelect==3){
							
							jumpFace(3);
						}						}
						sombra.setVisible(false);
						}

					    // pulsoShot blocks any further launch from this control once a release has
					    // been handled.
					    if(!pulsoShot){
						pulsoShot=true;
						readyToShot=false;
						}
					    }
						
						sombra.setScale(0.2f);
					    }
					// readyToShot is updated only after the release check above, so the release
					// check always sees the value left by the previous sample.
					if(tot>0.05f&&tot<0.5f) readyToShot=true;
					if(tot<0.05f){
						readyToShot=false;
						// The shadow grows with the knob, from 0.2 to 0.75 at tot 1. It drops back
						// to 0.2 on release.
						sombra.setScale(0.20f+0.55f*tot);
						vectorX=pValueX;
						vectorY=pValueY;
						}
					else if(readyToShot){
						sombra.setScale(0.2f+0.55f*tot);
						vectorX=pValueX;
						vectorY=pValueY;
					}
					vectorX=pValueX;
					vectorY=pValueY;
				}/*fin del tiro normal*/
				else{
					if(turno==1){
						sombra.setPosition(casa[chapaSelectCasa].getX()-64, casa[chapaSelectCasa].getY()-64);
						float puntoX=casa[chapaSelectCasa].getX()+32;
						float puntoY=casa[chapaSelectCasa].getY()+32 ;}
					if(turno==2){
						sombra.setPosition(fuera[chapaSelectFuera].getX()-64, fuera[chapaSelectFuera].getY()-64);
						float puntoX=fuera[chapaSelectFuera].getX()+32;
						float puntoY=fuera[chapaSelectFuera].getY()+32;
						}
					if(turno==3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX()-64, casa2[chapaSelectCasa2].getY()-64);
						float puntoX=casa2[chapaSelectCasa2].getX()+32;
						float puntoY=casa2[chapaSelectCasa2].getY()+32 ;}
					if(turno==4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX()-64, fuera2[chapaSelectFuera2].getY()-64);
						float puntoX=fuera2[chapaSelectFuera2].getX()+32;
						float puntoY=fuera2[chapaSelectFuera2].getY()+32;
						}
					if(turno==5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX()-64, fuera3[chapaSelectFuera3].getY()-64);
						float puntoX=fuera3[chapaSelectFuera3].getX()+32;
						float puntoY=fuera3[chapaSelectFuera3].getY()+32 ;}

					float tot=(float)Math.sqrt(pValueX*pValueX+pValueY*pValueY);
					if(turno==1)sombra.setColor(clubLocal.getColor1());
					if(turno==2)sombra.setColor(clubFuera.getColor1());
					if(turno==3)sombra.setColor(clubLocal2.getColor1());
					if(turno==4)sombra.setColor(clubFuera2.getColor1());
					if(turno==5)sombra.setColor(clubFuera3.getColor1());
					sombra.setRotation(MathUtils.radToDeg(angulo));
				
					if(tot==0){
						if(readyToShot){
						
						if(!enMovimiento&&!pulsoShot){
							
						if(turno==1&&!lanzando1){
							casaBody[chapaSelectCasa].setActive(true);
							lanzando1=true;}
						if(turno==2&&!lanzando2){
							lanzando2=true;
							fueraBody[chapaSelectFuera].setActive(true);}
						if(turno==3&&!lanzando3){
							casaBody2[chapaSelectCasa2].setActive(true);
							lanzando3=true;}
						if(turno==4&&!lanzando4){
							lanzando4=true;
							fueraBody2[chapaSelectFuera2].setActive(true);}
						if(turno==5&&!lanzando5){
							lanzando5=true;
							fueraBody3[chapaSelectFuera3].setActive(true);}

						//Tipo de tiro seleccionado
							if(tiroSelect==1){
								jumpFace(1);
							}
							if(tiroSelect==2){
								jumpFace(2);
							}
		
							if(tiroSelect==3){
								jumpFace(3);
							}						
							sombra.setVisible(false);
						}

						if(!pulsoShot){
							pulsoShot=true;
							readyToShot=false;
						}
					}
						
					sombra.setScale(0.2f);
				}
				if(tot>0.05f&&tot<0.5f) readyToShot=true;
				if(tot<0.05f){
					readyToShot=false;
					// Banana scaling starts at 0.3 instead of 0.2, reaching 0.85 at tot 1.
					sombra.setScale(0.30f+0.55f*tot);
					vectorX=pValueX;
					vectorY=pValueY;
					}
				else if(readyToShot){
					sombra.setScale(0.3f+0.55f*tot);
					vectorX=pValueX;
					vectorY=pValueY;
				}
				vectorX=pValueX;
				vectorY=pValueY;
				}
			}

			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {

			}


		});//FIN ControlChanger
		// Standard alpha blending. Base and knob are then hidden, so only the shadow is visible
		// while aiming.
		analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		analogOnScreenControl.getControlBase().setVisible(false);
		analogOnScreenControl.getControlKnob().setVisible(false);
		analogOnScreenControl.refreshControlKnobPosition();
		// The control becomes the scene's child scene, so it takes touches above the game scene.
		this.mScene.setChildScene(this.analogOnScreenControl);
	}


}
