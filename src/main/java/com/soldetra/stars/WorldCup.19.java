package com.soldetra.stars;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game activity where up to five teams take turns shooting cars by dragging; it also listens for
 * scene touches, scrolls and pinch zooms.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener,ScrollDetector.IScrollDetectorListener,
PinchZoomDetector.IPinchZoomDetectorListener{

	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;	

	private boolean enMovimiento = false;
	private int numChapas = 2;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;

	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;

	/**
	 * Whose shot it is: 1 is locales, 2 visitantes, 3 locales2, 4 visitantes2, 5 visitantes3; each
	 * value has its own selection index, body array and banana counter.
	 */
	int turno = 1;

	private Body[] fueraBody;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	private Body[] casaBody;
	private Body[] casaBody2;
	private Body[] paredesIzqBody;
	private Body[] paredesDerBody;

	private Sound chapaFuerteSound;
	private Sound chapaFlojoSound;	
	private Sound averiaSound;
	private Sound tarjetaSound;
	private Sound golSound;

	private Sound balonSound;

	private Sound star1Sound;
	private Sound star3Sound;

	private Sound pitidoCortoSound;	
	private Sound pitidoLargoSound;
	private Sound corner;
	private Sound click;
	private Sound lluvia;	
	private Sprite selShotBanana;

	Jugador[] locales;
	Jugador[] visitantes;
	
	Jugador[] locales2;
	Jugador[] visitantes2;
	
	Jugador[] visitantes3;

	float vectorX, vectorY;
	
	Club clubLocal;
	Club clubFuera;
	
	Club clubLocal2;
	Club clubFuera2;

	Club clubFuera3;


	boolean[] chapaLanzoL;
	boolean[] chapaLanzoV;
	
	boolean[] chapaLanzoL2;
	boolean[] chapaLanzoV2;
	
	boolean[] chapaLanzoV3;


	boolean musica = true; 
	/**
	 * Weather level: 1 and 2 raise the shot multiplier and set the rain volume, while 0 gives a
	 * silent rain sound.
	 */
	int meteo = 0;

	int[] bananasLocal;
	int[] bananasFuera;

	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;



	Etapas etapa;
	int tipoEtapa = 0;
	
	boolean tiroBanana = false;
	
	boolean yaLanzo = false;
	
	/**
	 * Race results read by guardaVueltaFinalStats; values from 0 to 3 count as a podium-style
	 * result.
	 */
	int primero = -1;
	int primeroV = -1;
	int primeroTeam = -1;
	boolean alLadoCompy = false;

    SharedPreferences prefs;
    
    int numLaps = 2;
	AnalogOnScreenControl analogOnScreenControl;
    
	/**
	 * Saves end-of-race records, but only when tipoEtapa is 0. Keys embed numLaps, so with numLaps
	 * 2 the leader flag is "F1WorldCupStats2Lider".
	 */
	public void guardaVueltaFinalStats(){
		if (tipoEtapa == 0){
			prefs=getSharedPreferences("ParamsFormulaMachine",0);
			// Only the local team's cars are checked for the winner name, and each matching write
			// is committed on its own.
			if (primero >= 0 && primero <= 3){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Lider", true);
				for (int i=0;i<numChapas;i++){
					if (primero == locales[i].getIndex()){
						String nomb = clubLocal.getJugador(i);
						int toques = locales[i].getTiros();
						int toquespalT = prefs.getInt("F1WorldCupStats"+Integer.toString(numLaps)+"Toques", 0);
						// A tie with the stored touch count also replaces the stored winner,
						// because the test is <=.
						if (toquespalT <= toques){
							editor.putString("F1WorldCupStats"+Integer.toString(numLaps)+"Winner",nomb);
							editor.putInt("F1WorldCupStats"+Integer.toString(numLaps)+"Toques", toques);
							editor.commit();
						}
					}
				}
			}
			// Only a flag is stored for primeroV; no name or count is kept.
			if (primeroV >= 0 && primeroV <= 3){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Volante", true);
				editor.commit();
			}
			// The team flag is set only when the winning team is the local club's.
			if (primeroTeam == clubLocal.getEquipo()){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Equipos", true);
				editor.commit();
			}
		}
	}
	
	/**
	 * prefs must already be assigned before this runs; in this class that happens only in
	 * guardaVueltaFinalStats.
	 */
	private void ponerMusica(boolean music){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("musica", music);
		editor.commit();				
		
	}
	
	/**
	 * These registration methods assume each sprite array holds at least numChapas entries.
	 */
	private void initChapasLocal(){
		for (int i=0;i<numChapas;i++){
			mScene.registerTouchArea(casa[i]);
		}
	}

	private void initChapasLocal2(){
		for (int i=0;i<numChapas;i++){
			mScene.registerTouchArea(casa2[i]);
		}
	}
	
	private void initChapasVisit(){
		for (int i=0;i<numChapas;i++){
			mScene.registerTouchArea(fuera[i]);
		}
	}
	
	private void initChapasVisit2(){
		for (int i=0;i<numChapas;i++){
			mScene.registerTouchArea(fuera2[i]);
		}
	}
	
	private void initChapasVisit3(){
		for (int i=0;i<numChapas;i++){
			mScene.registerTouchArea(fuera3[i]);
		}
	}
	
	/**
	 * Launches the selected car of the team whose turn it is. dir 1 adds positive spin, dir 3 adds
	 * negative spin and dir 2 adds none; any other value sets no velocity, yet the turn is still
	 * closed.
	 */
	private void jumpFace(int dir){
		int pendiente = 0;
		boolean tioMazo=false;
		int damage = 0;
		boolean cocheEliminado = false;
		
		// The slope comes from the next target, so getPosObjetivo()+1 must be a valid index into
		// getObjetivos().
		if (turno == 1){
			pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
			chapaLanzoL[chapaSelectCasa] = true;
			if (locales[chapaSelectCasa].getDamage() > 0){
				damage = locales[chapaSelectCasa].getDamage();
				if (locales[chapaSelectCasa].getDamage() == 100)
					cocheEliminado = true;
			}

			clubLocal.getTipo(chapaSelectCasa);
		}
		if (turno == 2){
			pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
			chapaLanzoV[chapaSelectFuera] = true;
			if (visitantes[chapaSelectFuera].getDamage() > 0){
				damage = visitantes[chapaSelectFuera].getDamage();
				if (visitantes[chapaSelectFuera].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera.getTipo(chapaSelectFuera);
		}
		if (turno == 3){
			pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
			chapaLanzoL2[chapaSelectCasa2] = true;
			if (locales2[chapaSelectCasa2].getDamage() > 0){
				damage = locales2[chapaSelectCasa2].getDamage();
				if (locales2[chapaSelectCasa2].getDamage() == 100)
					cocheEliminado = true;
			}

			clubLocal2.getTipo(chapaSelectCasa2);
		}
		if (turno == 4){
			pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
			chapaLanzoV2[chapaSelectFuera2] = true;
			if (visitantes2[chapaSelectFuera2].getDamage() > 0){
				damage = visitantes2[chapaSelectFuera2].getDamage();
				if (visitantes2[chapaSelectFuera2].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera2.getTipo(chapaSelectFuera2);
		}
		if (turno == 5){
			pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
			chapaLanzoV3[chapaSelectFuera3] = true;
			if (visitantes3[chapaSelectFuera3].getDamage() > 0){
				damage = visitantes3[chapaSelectFuera3].getDamage();
				if (visitantes3[chapaSelectFuera3].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera3.getTipo(chapaSelectFuera3);
		}

		// Damage of exactly 100 takes only the 0.6 factor, because the damage tiers below stop
		// under 100.
		if (cocheEliminado){
			tioMazo = true;
		}
		
		// One banana is spent before the shot is applied, and the count is not checked for zero
		// here.
		if (tiroBanana){
			if (turno == 1){
				bananasLocal[chapaSelectCasa]--;
			}
			if (turno == 2){
				bananasFuera[chapaSelectFuera]--;
			}
			if (turno == 3){
				bananasLocal2[chapaSelectCasa2]--;
			}
			if (turno == 4){
				bananasFuera2[chapaSelectFuera2]--;
			}
			if (turno == 5){
				bananasFuera3[chapaSelectFuera3]--;
			}
		}
		// Pushes each component 0.01 further in the shot's direction, so a zero drag component
		// still gives a small push. With vectorX 0.5 and multi 31 the x velocity is (-0.5-0.01)*31
		// = -15.81.
		float sumarX = -0.01f;
		float sumarY = -0.01f;

		if (vectorX < 0)
			sumarX=0.01f;


		if (vectorY < 0)
			sumarY=0.01f;
		

		
		// weather makes the shot stronger
		int multi = 31;
		if (meteo == 1)
			multi = 33;
		if (meteo == 2)
			multi = 35;

		Vector2 velocity = Vector2Pool.obtain((-vectorX+sumarX)*multi, (-vectorY+sumarY)*multi);
		
		// The drag length is reused as the launch sound volume.
		float raiz = (float) Math.sqrt((vectorX*vectorX)+(vectorY*vectorY));
        
		// Clears forces still pending on the world so the new velocity is the only input for this
		// shot.
		mPhysicsWorld.clearForces();

		// slope of the next target slows uphill and downhill shots
		if (pendiente > 2){
			// With pendiente 10 the factor is 1-0.2 = 0.8. Values from -2 to 2 leave the speed
			// unchanged.
			velocity = velocity.mul(1.0f-((float)(2*((float)pendiente*0.01f))));
		}
		
		if (pendiente < -2){
			// With pendiente -10 the factor is 1-0.1 = 0.9.
			velocity = velocity.mul(1.0f+((float)pendiente*0.01f));
		}

		if (tioMazo){
			velocity = velocity.mul(0.6f);
		}

		// the more damaged the car, the weaker the shot
		if (damage > 5 && damage <= 30){
			velocity = velocity.mul(0.95f);
		}

		if (damage > 30 && damage <= 50){
			velocity = velocity.mul(0.85f);
		}

		if (damage > 50 && damage <= 66){
			velocity = velocity.mul(0.8f);
		}

		// The factors compound. For example, damage 40 gives 0.85, and with alLadoCompy and a
		// banana shot the total is 0.85*1.1*1.5 ≈ 1.40.
		if (damage > 66 && damage < 100){
			velocity = velocity.mul(0.7f);
		}

		if (dir == 1){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(5.0f);
				casaBody[chapaSelectCasa].applyAngularImpulse(3.0f);
				// Car index 0 plays the strong launch sound and every other car plays the soft
				// one.
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(5.0f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(3.0f);

				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				casaBody2[chapaSelectCasa2].setAngularVelocity(5.0f);
				casaBody2[chapaSelectCasa2].applyAngularImpulse(3.0f);

				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				fueraBody2[chapaSelectFuera2].setAngularVelocity(5.0f);
				fueraBody2[chapaSelectFuera2].applyAngularImpulse(3.0f);

				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				fueraBody3[chapaSelectFuera3].setAngularVelocity(5.0f);
				fueraBody3[chapaSelectFuera3].applyAngularImpulse(3.0f);

				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			
		}
		if (dir == 2){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
		}
		if (dir == 3){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(-5.0f);
				casaBody[chapaSelectCasa].applyAngularImpulse(-3.0f);
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(-5.0f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(-3.0f);
				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				casaBody2[chapaSelectCasa2].setAngularVelocity(-5.0f);
				casaBody2[chapaSelectCasa2].applyAngularImpulse(-3.0f);
				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				fueraBody2[chapaSelectFuera2].setAngularVelocity(-5.0f);
				fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3.0f);
				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.mul(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.mul(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				fueraBody3[chapaSelectFuera3].setAngularVelocity(-5.0f);
				fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3.0f);
				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
		}		

		// Vector2.mul scales in place and returns the same vector, so this gives the pooled
		// instance back; the bodies have already taken its value.
		Vector2Pool.recycle(velocity);

		// Turns 3, 4 and 5 reuse the shot-removal methods of turns 1 and 2, but each has its own
		// car-removal method.
		if (turno == 1){
			selShotBanana.setVisible(false);
			quitarShotLocal();			
			quitarChapasLocal();
		}
		if (turno == 2){
			selShotBanana.setVisible(false);			
			quitarShotVisit();			
			quitarChapasVisit();
		}
		if (turno == 3){
			selShotBanana.setVisible(false);
			quitarShotLocal();
			quitarChapasLocal2();
		}
		if (turno == 4){
			selShotBanana.setVisible(false);
			quitarShotVisit();			
			quitarChapasVisit2();
		}
		if (turno == 5){
			selShotBanana.setVisible(false);
			quitarShotVisit();			
			quitarChapasVisit3();
		}
		
		// move the control off screen while the shot is in motion
		analogOnScreenControl.setPosition(2000, 2000);
		// These flags mark a shot in flight until other code clears them.
		enMovimiento = true;
		
		yaLanzo = true;
		
	}
	
	/**
	 * Plays a sound by code from 1 to 13 when musica is true; other codes do nothing. Several
	 * codes scale the given volume, for example 8 plays at half volume.
	 */
	public void reproducirSonido(int sonido, float volumen){
		if (musica){
			if (sonido == 1){
				golSound.setVolume(0.6f*volumen);
				golSound.play();							
			}

			if (sonido == 2){
				tarjetaSound.setVolume(0.4f*volumen);
				tarjetaSound.play();

			}

			if (sonido == 3){
				averiaSound.setVolume(volumen*0.5f);
				averiaSound.play();
			}

			if (sonido == 4){
				chapaFuerteSound.setVolume(volumen);
				chapaFuerteSound.play();
			}
			
			if (sonido == 5){
				chapaFlojoSound.setVolume(volumen);
				chapaFlojoSound.play();
			}

			if (sonido == 6){
				balonSound.setVolume(volumen);
				balonSound.play();
			}
			
			if (sonido == 7){
				pitidoCortoSound.setVolume(volumen);
				pitidoCortoSound.play();
			}
			
			if (sonido == 8){
				pitidoLargoSound.setVolume(volumen*0.5f);
				pitidoLargoSound.play();
			}
			
			// The rain volume depends only on meteo and ignores volumen.
			if (sonido == 9){
				Random rand = new Random();
				rand.nextInt(5);
				
				float v = 0f;
				if (meteo == 1)
					v=0.025f;
				if (meteo == 2)
					v=0.1f;
				lluvia.setVolume(v);
				lluvia.play();
			}
			
			if (sonido == 10){
				// The corner sound always plays at 0.1, whatever volumen is.
				corner.setVolume(0.1f);
				corner.play();
			}

			if (sonido == 11){
				click.setVolume(volumen);
				click.play();
			}
			
			if (sonido == 12){
				star1Sound.setVolume(volumen);
				star1Sound.play();
			}

			if (sonido == 13){
				star3Sound.setVolume(volumen);
				star3Sound.play();
			}
			
		}
	}
	

	
	/**
	 * Destroys one fewer body than each wall count. With getNumParedesIzq() at 5, indices 0 to 3
	 * are destroyed.
	 */
	private void deleteParedes(){
		for (int i=0;i<etapa.getNumParedesIzq()-1;i++){
			mPhysicsWorld.destroyBody(paredesIzqBody[i]);
		}
		
		for (int i=0;i<etapa.getNumParedesDer()-1;i++){
			mPhysicsWorld.destroyBody(paredesDerBody[i]);
		}	
	}	

}
