package com.soldetra.stars;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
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

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
                PinchZoomDetector.IPinchZoomDetectorListener {
        
	/*************************************VARIABLES*******************************************/
	
	private Body[] casaBody;
	private Body[] fueraBody;
	private Body[] casaBody2;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	
	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	
	private Scene mScene;
	
	private boolean enMovimiento = false;
	
	private int numChapas = 2;
	
	/**
	 * All selections start at 2, one past the last index while numChapas is 2, so a chip must be
	 * chosen before jumpFace indexes with it.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	
	//-------1º Turno del Local
	//-------2º Turno del Visitante
	//-------3º Turno del Local2
    //-------4º Turno del Visitante2
	//-------5º Turno del Visitante3
	int turno = 1;
	
	//-------Meteorologia, cambia la potencia del tiro
	int meteo = 0;
	
	AnalogOnScreenControl analogOnScreenControl;
	
	private Sprite selShotBanana;
	
	//-----Solo con tipo 0 se guardan las estadisticas
	int tipoEtapa=0;
	
	//-----------------------Bananas disponibles por chapa
	int[]    bananasLocal;  
	int[]    bananasFuera;
	int[]    bananasLocal2; 
	int[]    bananasFuera2;
	int[]    bananasFuera3;
	
	/**
	 * Turn 1 uses locales, casa, casaBody, bananasLocal and chapaLanzoL; turn 2 the first visitor
	 * set; turn 3 the "2" locals; turns 4 and 5 the "2" and "3" visitors. Each array holds
	 * numChapas entries.
	 */
	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	
	Club clubLocal;
	Club clubFuera;
	Club clubLocal2;
	Club clubFuera2;
	Club clubFuera3;
	
	Etapas etapa;
    
    //variable para detectar donde se ha tocado
    float vectorX,vectorY;
    
    boolean chapaLanzoL[];
    boolean chapaLanzoL2[];
    boolean chapaLanzoV[];
    boolean chapaLanzoV2[];
    boolean chapaLanzoV3[];
    
    private PhysicsWorld mPhysicsWorld;
   
    //-----Booleano para la Banana
    boolean tiroBanana = false;
    
    //var para el prefs
    SharedPreferences prefs;
    
    //-----Informa si se ha realizado algun tiro
    boolean yaLanzo = false;
    
    //Información del Ganador
    int primero = -1;
    /**
     * -1 means no leading team; compared with the local club's team.
     */
    int primeroTeam = -1;
    
    //info adicional sobre el compy
    boolean alLadoCompy=false;
    
    
   
	/*************************************METODOS*******************************************/	
    
    //Escribimos en la sharedPreferences si hemos quedado el primero o el equipo encabezando la clasificacion
    public void guardaVueltaFinalStats(){
        
        if ( tipoEtapa == 0 ){
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		
		//Esto solo se guarda si quedamos en los 4 primeros
		if (primero >= 0 && primero <= 3){			
			SharedPreferences.Editor editor = prefs.edit();
			//En toda carrera que quedemos el primero lo guardamos
			//Indica que al menos una vez hemos quedado primeros
			editor.putBoolean("F1OneDayRaceStats"+Integer.toString(numChapas)+"Lider", true);
			for (int i=0;i<numChapas;i++){
				// Only a local player matching the first place index gets a record stored.
				if (primero == locales[i].getIndex()){
					String nomb = clubLocal.getJugador(i);
					int toques = locales[i].getTiros();
					
					// Keys join the stage number and the chip count. Example: stage 3 with 2 chips
					// gives "F1OneDayRaceStats32Toques".
					int toquespalT = prefs.getInt("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
	                        +Integer.toString(numChapas)+"Toques", 0);
					//Lo guardaremos si los toques igualan o superan a los guardados
					if (toquespalT <= toques){							
      						editor.putString("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
      							      +Integer.toString(numChapas)+"Winner", nomb);	      
      						editor.putInt("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
								+Integer.toString(numChapas)+"Toques", toques);	      
      						editor.commit();
      					}
					
				}
			}			
		}
		
		// The team flag is checked even when primero is outside the top four.
		if (primeroTeam == clubLocal.getEquipo()){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
					+Integer.toString(numChapas)+"Equipos", true);
			editor.commit();
		}
		
	}//Fin tipoEtapa Check
	
    }
    
    //Aprovechamos para escribir la opcion de la musica
    private void ponerMusica(boolean music){
	
	//-------Guardamos las opciones
	SharedPreferences.Editor editor = prefs.edit();
	editor.putBoolean("musica", music);
	
	editor.commit();
		       
    }
    
    
    /**
     * Only the first numChapas sprites become touchable, so each sprite array must hold at least
     * that many.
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
     * Fires the chip selected for the current turn, using the touch vector in vectorX/vectorY. dir
     * 1 spins positive, 2 gives no spin, 3 spins negative; any other dir consumes the banana and
     * ends the turn without moving anything.
     */
    private void jumpFace(int dir) {
	
	//------Coche eliminado (danho 100)
	boolean tioMazo=false;
	
	int pendiente=0;
	
	int damage=0;
	boolean cocheEliminado=false;
	
	//-------Segun el turno, datos de la chapa seleccionada
	if (turno == 1){
	    // This reads the slope of the next objective (posObjetivo + 1), so a chip must never reach
	    // the last objective before shooting, or the array index runs out.
	    pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
	    chapaLanzoL[chapaSelectCasa]=true;
	    if (locales[chapaSelectCasa].getDamage() > 0){
	    	damage = locales[chapaSelectCasa].getDamage();
	    	if (locales[chapaSelectCasa].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubLocal.getTipo(chapaSelectCasa);
	}
	if (turno == 2){
	    pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV[chapaSelectFuera]=true;
	    if (visitantes[chapaSelectFuera].getDamage() > 0){
	    	damage = visitantes[chapaSelectFuera].getDamage();
	    	if (visitantes[chapaSelectFuera].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera.getTipo(chapaSelectFuera);
	}
	if (turno == 3){
	    pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
	    chapaLanzoL2[chapaSelectCasa2]=true;
	    if (locales2[chapaSelectCasa2].getDamage() > 0){
	    	damage = locales2[chapaSelectCasa2].getDamage();
	    	if (locales2[chapaSelectCasa2].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubLocal2.getTipo(chapaSelectCasa2);
	}
	if (turno == 4){
	    pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV2[chapaSelectFuera2]=true;
	    if (visitantes2[chapaSelectFuera2].getDamage() > 0){
	    	damage = visitantes2[chapaSelectFuera2].getDamage();
	    	if (visitantes2[chapaSelectFuera2].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera2.getTipo(chapaSelectFuera2);
	}
	if (turno == 5){
	    pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV3[chapaSelectFuera3]=true;
	    if (visitantes3[chapaSelectFuera3].getDamage() > 0){
	    	damage = visitantes3[chapaSelectFuera3].getDamage();
	    	if (visitantes3[chapaSelectFuera3].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera3.getTipo(chapaSelectFuera3);
	}
	
	if (cocheEliminado) tioMazo=true;
	
	// One banana is used from the chip that shoots, before its speed is set.
	if (tiroBanana){
		if (turno == 1) bananasLocal[chapaSelectCasa]-=1;
		if (turno == 2) bananasFuera[chapaSelectFuera]-=1;
		if (turno == 3) bananasLocal2[chapaSelectCasa2]-=1;
		if (turno == 4) bananasFuera2[chapaSelectFuera2]-=1;
		if (turno == 5) bananasFuera3[chapaSelectFuera3]-=1;
	}
		
	
	// Each axis is pushed 0.01 further from zero in the direction of the shot, so a touch exactly
	// on an axis still moves. Example: vectorX 0.5 with meteo 0 gives (-0.5 - 0.01) * 31 = -15.81;
	// vectorX -0.5 gives 15.81.
	float sumarX=-0.01f, sumarY=-0.01f;
	
	if (vectorX <0) sumarX = 0.01f;
	if (vectorY <0) sumarY = 0.01f;
	
	//---Potencia del tiro segun la meteorologia
	int multi=31;
	if (meteo == 1) multi = 33;
	if (meteo == 2) multi = 35;
	// The velocity points opposite to the touch vector, like pulling back a sling. meteo 1 and 2
	// raise the multiplier; any other value keeps 31.
	Vector2 velocity = Vector2Pool.obtain((-vectorX + sumarX) * multi, (-vectorY + sumarY) * multi); 
		
	final float vecX = vectorX;
	final float vecY = vectorY;
	// The raw touch length feeds the sound volume. It is taken before the slope, damage and banana
	// factors, so the sound does not change with them.
	float vectorTotal = (float) Math.sqrt((vecX*vecX)+(vecY*vecY));
	
	// Leftover forces are cleared so the new velocity is the only push this step.
	mPhysicsWorld.clearForces();
	//--------Las pendientes al mando
	if (pendiente > 2){ //Contracuesta
	    	// A slope from -2 to 2 leaves the speed unchanged. Uphill the loss is twice the slope
	    	// in percent. Example: pendiente 5 gives 1 - 0.1 = 0.9.
	    	velocity = velocity.mul(1.0f - (pendiente*0.01f *2f) ); 
	}
	if (pendiente < -2){ //Bajada
	    velocity = velocity.mul(1.0f + (pendiente*0.01f) ); 
	}
	//------Si el coche esta eliminado, desaceleramos
	if (tioMazo) {
	    // Damage 100 only gets this 0.60 factor. The damage tiers below stop short of 100, so the
	    // two never stack.
	    velocity = velocity.mul(0.60f );
	}	
	//-------Si tenemos daños, desaceleramos
	if (damage > 5 && damage <= 30) velocity = velocity.mul(0.95f);
	if (damage > 30 && damage <= 50) velocity = velocity.mul(0.85f);
	if (damage > 50 && damage <= 66) velocity = velocity.mul(0.8f);
	if (damage > 66 && damage < 100) velocity = velocity.mul(0.7f);
	
	if (dir == 1){//Con giro positivo
	    if (turno == 1){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    // In this branch alone the banana ignores the chip index and adds alLadoCompy, giving
		    // 1.4 * 1.1 = 1.54. All other branches use 1.5 for chip 0 and 1.4 otherwise.
		    velocity = velocity.mul(1.4f);
		    if (alLadoCompy) velocity = velocity.mul(1.1f);
		    
		    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		}else{
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		}
		 casaBody[chapaSelectCasa].setAngularVelocity(5.0f); 	    
		 casaBody[chapaSelectCasa].applyAngularImpulse(3f);
		 // Chip 0 plays sound 4 and every other chip sound 5, in every turn and direction.
		 if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 2){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera == 0) velocity = velocity.mul(1.5f);
		    else velocity = velocity.mul(1.4f);
		    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		}else{
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		}
		fueraBody[chapaSelectFuera].setAngularVelocity(5.0f); 	    
		fueraBody[chapaSelectFuera].applyAngularImpulse(3f);
		if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 3){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectCasa2 == 0) velocity = velocity.mul(1.5f);
		    else velocity = velocity.mul(1.4f);
		    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		}else{
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		}
		casaBody2[chapaSelectCasa2].setAngularVelocity(5.0f); 	    
		casaBody2[chapaSelectCasa2].applyAngularImpulse(3f);
		if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 4){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera2 == 0) velocity = velocity.mul(1.5f);
		    else velocity = velocity.mul(1.4f);
		    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		}else{
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		}
		fueraBody2[chapaSelectFuera2].setAngularVelocity(5.0f); 	    
		fueraBody2[chapaSelectFuera2].applyAngularImpulse(3f);
		if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 5){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera3 == 0) velocity = velocity.mul(1.5f);
		    else velocity = velocity.mul(1.4f);
		    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		}else{
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		}
		fueraBody3[chapaSelectFuera3].setAngularVelocity(5.0f); 	    
		fueraBody3[chapaSelectFuera3].applyAngularImpulse(3f);
		if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	} else if (dir == 2){//Sin giro
		//------Solo con la habilidad el valor va al tope
		if (turno == 1){
			if (tiroBanana){
			    if (chapaSelectCasa == 0) velocity = velocity.mul(1.5f);
			    else velocity = velocity.mul(1.4f);
			    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
			}else{
				casaBody[chapaSelectCasa].setLinearVelocity(velocity);
			}
			if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
				else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 2){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera == 0) velocity = velocity.mul(1.5f);
			    else velocity = velocity.mul(1.4f);
			    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
			}else{
				fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 3){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectCasa2 == 0) velocity = velocity.mul(1.5f);
			    else velocity = velocity.mul(1.4f);
			    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
			}else{
				casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
			}
			if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 4){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera2 == 0) velocity = velocity.mul(1.5f);
			    else velocity = velocity.mul(1.4f);
			    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
			}else{
				fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 5){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera3 == 0) velocity = velocity.mul(1.5f);
			    else velocity = velocity.mul(1.4f);
			    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
			}else{
				fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
	} else if (dir == 3){//Con giro negativo
		//------Solo con la habilidad el valor va al tope
		if (turno == 1){
		    if (tiroBanana){
			if (chapaSelectCasa == 0) velocity = velocity.mul(1.5f);
			else velocity = velocity.mul(1.4f);
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		    }else{
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		    }		    	 
		    casaBody[chapaSelectCasa].setAngularVelocity(-5.0f); 
		    casaBody[chapaSelectCasa].applyAngularImpulse(-3f);
		    if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 2){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera == 0) velocity = velocity.mul(1.5f);
			else velocity = velocity.mul(1.4f);
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		    }else{
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody[chapaSelectFuera].setAngularVelocity(-5.0f); 
		    fueraBody[chapaSelectFuera].applyAngularImpulse(-3f);
		    if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 3){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectCasa2 == 0) velocity = velocity.mul(1.5f);
			else velocity = velocity.mul(1.4f);
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		    }else{
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		    }		    	 
		    casaBody2[chapaSelectCasa2].setAngularVelocity(-5.0f); 
		    casaBody2[chapaSelectCasa2].applyAngularImpulse(-3f);
		    if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 4){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera2 == 0) velocity = velocity.mul(1.5f);
			else velocity = velocity.mul(1.4f);
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		    }else{
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody2[chapaSelectFuera2].setAngularVelocity(-5.0f); 
		    fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3f);
		    if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 5){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera3 == 0) velocity = velocity.mul(1.5f);
			else velocity = velocity.mul(1.4f);
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		    }else{
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody3[chapaSelectFuera3].setAngularVelocity(-5.0f); 
		    fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3f);
		    if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
	}
			
	
	// mul scales the pooled vector in place, so velocity is still the pooled object here. It goes
	// back to the pool only after every setLinearVelocity call has read it.
	Vector2Pool.recycle(velocity);
		
	if (turno == 1) {
  	  //----- Reiniciamos el sprite de la banana
  	  selShotBanana.setVisible(false);
  	  // Turns 1 and 3 share the local shot cleanup; turns 2, 4 and 5 share the visitor one.
  	  quitarShotLocal();
  	  quitarChapasLocal();
	}
  
	if (turno == 2) {
       //----- Reiniciamos el sprite de la banana
   	  selShotBanana.setVisible(false);
   	  quitarShotVisit();
   	  quitarChapasVisit();
	}
  
	if (turno == 3) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotLocal();
 	  quitarChapasLocal2();
	}
  
	if (turno == 4) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotVisit();
 	  quitarChapasVisit2();
	}
  
	if (turno == 5) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotVisit();
 	  quitarChapasVisit3();
	}
  
	
	
	//----- Sacamos el joystick de la pantalla
	analogOnScreenControl.setPosition(2000.0f, 2000.0f);
	
	// These flags are set last, once the body is already moving and the touch areas are gone.
	enMovimiento = true;
	yaLanzo = true;
    }
	
}
