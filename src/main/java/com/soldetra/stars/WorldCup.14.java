package com.soldetra.stars;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Activity for the world cup mode. It handles five teams (one home, four rivals) of numChapas
 * racers each, and saves progress in SharedPreferences so a run can be resumed.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	private Scene mScene;

	int paisSelectCasa=0;
	int paisSelectCasa2=2;
	int paisSelectFuera=1;
	int paisSelectFuera2=3;
	int paisSelectFuera3=4;
	int paisSelectFuera5=6;
	private ZoomCamera mSmoothCamera;
	private int numChapas=2;
	boolean jugando=false;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private Body[] casaBody;
	private Body[] fueraBody;

	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	private Body[] casaBody2;
	private Body[] fueraBody2;
	private Body[] fueraBody3;

	
	int numLaps=2;
	Etapas etapa;

	int[] bananasLocal;
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;

	
	boolean[] casaAcabo;
	boolean[] fueraAcabo;

	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;

	SharedPreferences prefs;

	private Sprite menu;
	Rectangle play;
	private AnimatedSprite[] uve;
	private Rectangle selSound;
    private ITextureRegion menuTextureRegion;
    private Sprite sel3;
    Text nombrePais;
    AnimatedSprite casaMenu;
    AnimatedSprite banderaMenu;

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

	
    Sprite flechaIzq1;
    Sprite flechaDer1;
    Text racersTeamText;
    Text winnerText;
    Sprite flechaRacersIzq;
    Sprite flechaRacersDer;
    
	// Resumes a saved world cup run, or shows the start menu for a new one.
	private void initMenu() {
		
		// The other world cup code must use this same file name and these keys, or a resumed run
		// reads defaults.
		prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		 boolean vueltaJugando = prefs.getBoolean("F1WorldCupJugando", false);
		 int numRacers = prefs.getInt("F1WorldCupRacersTeam", 2);
		 // If nothing is saved, this default of 1 replaces the field's starting value of 2.
		 int numLapsTX = prefs.getInt("F1WorldCupLaps", 1);
		 numLaps=numLapsTX;
		 
		 // Resume branch: rebuild every team from saved state and skip the start menu.
		 if (vueltaJugando==true) {
			// numChapas must be set before the arrays below are sized from it.
			numChapas=numRacers;
			numChapas=numChapas;
			numChapas=numChapas;
			numChapas=numChapas;
			numChapas=numChapas;
			int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
			// Only saved stages 0 to 8 build a stage. Any other value leaves etapa as it was,
			// which is null on a first launch.
			switch (stage) {
			case 0:
				etapa = new Etapas(0,5,2);	
				break;
			case 1:
				etapa = new Etapas(1,5,2);	
				break;
			case 2:
				etapa = new Etapas(2,5,2);					
				break;
			case 3:
				etapa = new Etapas(3,5,2);					
				break;
			case 4:
				etapa = new Etapas(4,5,2);		
				break;
			case 5:
				etapa = new Etapas(5,5,2);		
				break;
			case 6:
				etapa = new Etapas(6,5,2);		
				break;
			case 7:
				etapa = new Etapas(7,5,2);		
				break;
			case 8:
				etapa = new Etapas(8,5,2);		
				break;
			}
			
			// These defaults match the field initializers, so missing keys give the countries 0 to
			// 4.
			paisSelectCasa = prefs.getInt("F1WorldCupClubCasa", 0);
			paisSelectFuera = prefs.getInt("F1WorldCupClubFuera", 1);
			paisSelectCasa2 = prefs.getInt("F1WorldCupClubCasa2", 2);
			paisSelectFuera2 = prefs.getInt("F1WorldCupClubFuera2", 3);
			paisSelectFuera3 = prefs.getInt("F1WorldCupClubFuera3", 4);
			
			clubLocal = new Club(paisSelectCasa);
			clubFuera = new Club(paisSelectFuera);
			clubLocal2 = new Club(paisSelectCasa2);
			clubFuera2 = new Club(paisSelectFuera2);
			clubFuera3 = new Club(paisSelectFuera3);
			
			cargaNombresEditor();
			
				SharedPreferences.Editor editor = prefs.edit();
				// commit() writes synchronously, so the flag is stored before cargaDatosVuelta
				// runs.
				editor.putBoolean("F1WorldCupAcabaDeJugar", false);
				editor.commit();	
			 
			casa = new AnimatedSprite[numChapas];
			fuera = new AnimatedSprite[numChapas];
			casaBody = new Body[numChapas];
			fueraBody = new Body[numChapas];
			locales = new Jugador[numChapas];
			visitantes = new Jugador[numChapas];
			locales2 = new Jugador[numChapas];
			visitantes2 = new Jugador[numChapas];
			visitantes3 = new Jugador[numChapas];

			casaAcabo = new boolean[numChapas];	 
		 	fueraAcabo = new boolean[numChapas];
		 	 
		 	casa2 = new AnimatedSprite[numChapas];
			fuera2 = new AnimatedSprite[numChapas];
			fuera3 = new AnimatedSprite[numChapas];

			casaBody2 = new Body[numChapas];
			fueraBody2 = new Body[numChapas];
			fueraBody3 = new Body[numChapas];

			casaAcabo2 = new boolean[numChapas];
			fueraAcabo2 = new boolean[numChapas];
			fueraAcabo3 = new boolean[numChapas];

		 	for (int z=0;z<numChapas;z++) {
				casa[z]=null;
				casaBody[z]=null;
				// Each team takes its own block of four player ids: home z, away i+4, home2 z+8,
				// away2 i+12, away3 i+16. With numChapas=2 that gives 0,1 / 4,5 / 8,9 / 12,13 /
				// 16,17. More than four racers per team would make the ids overlap.
				locales[z]=new Jugador(false,0,z);
				casaAcabo[z]=false;
			}
			for (int i=0;i<numChapas;i++){
				fuera[i]=null;
				fueraBody[i]=null;
				visitantes[i]=new Jugador(false,0,(i+4));
				fueraAcabo[i]=false;
			}
			
		 	for (int z=0;z<numChapas;z++) {
				casa2[z]=null;
				casaBody2[z]=null;
				casaAcabo2[z]=false;
				locales2[z]=new Jugador(false,0,(z+8));
			}
			for (int i=0;i<numChapas;i++){
				fuera2[i]=null;
				fueraBody2[i]=null;
				fueraAcabo2[i]=false;
				visitantes2[i]=new Jugador(false,0,(i+12));
			}

			for (int i=0;i<numChapas;i++){
				fuera3[i]=null;
				fueraBody3[i]=null;
				fueraAcabo3[i]=false;
				visitantes3[i]=new Jugador(false,0,(i+16));
			}
			
			
			bananasLocal = new int [numChapas];
			bananasFuera = new int [numChapas];
			bananasLocal2 = new int [numChapas];
			bananasFuera2 = new int [numChapas];
			bananasFuera3 = new int [numChapas];

			// On resume, bananas depend on racer type: 0 gives 12, 1 gives 8, and 2 or more gives
			// 4. The checks are exclusive, so each racer gets exactly one value.
			for (int i=0;i<numChapas;i++) {
				if(clubLocal.getTipo(i)==0) bananasLocal[i]=12;
		     	if(clubLocal.getTipo(i)==1) bananasLocal[i]=8;
		     	if(clubLocal.getTipo(i)>=2) bananasLocal[i]=4;

		    }
			for (int i=0;i<numChapas;i++) {
				if(clubLocal2.getTipo(i)==0) bananasLocal2[i]=12;
		     	if(clubLocal2.getTipo(i)==1) bananasLocal2[i]=8;
		     	if(clubLocal2.getTipo(i)>=2) bananasLocal2[i]=4;

		    }
			for (int i=0;i<numChapas;i++) {
	     		if(clubFuera.getTipo(i)==0) bananasFuera[i]=12;
		     	if(clubFuera.getTipo(i)==1) bananasFuera[i]=8;
		     	if(clubFuera.getTipo(i)>=2) bananasFuera[i]=4;
		     }
			 for (int i=0;i<numChapas;i++) {
				 if(clubFuera2.getTipo(i)==0) bananasFuera2[i]=12;
				 if(clubFuera2.getTipo(i)==1) bananasFuera2[i]=8;
				 if(clubFuera2.getTipo(i)>=2) bananasFuera2[i]=4;
		     }
			 for (int i=0;i<numChapas;i++) {
				 if(clubFuera3.getTipo(i)==0) bananasFuera3[i]=12;
				 if(clubFuera3.getTipo(i)==1) bananasFuera3[i]=8;
				 if(clubFuera3.getTipo(i)>=2) bananasFuera3[i]=4;
			 		}
		 	
			 // Runs only after all clubs, players and counters exist, because it comes last.
			 cargaDatosVuelta();
			 initMenu2();
			 
			 
		 }else{
			 
			// A new run always starts at stage 0.
			etapa = new Etapas(0,5,2);

			
			// 400,240 is the middle of the 800x480 menu sprite.
			mSmoothCamera.setZoomFactor(1.2f);
			mSmoothCamera.setCenter(400, 240);
			jugando=false;
			
			menu = new Sprite(0,0,800,480,menuTextureRegion,getVertexBufferObjectManager());
			play = new Rectangle(537,372,220,79,getVertexBufferObjectManager()){
	
				@Override
				public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent, 	final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	
					// Dims the button while pressed. The run only starts on release.
					if(pSceneTouchEvent.isActionDown()){
						play.setAlpha(0.8f);
					};
					
					if(pSceneTouchEvent.isActionUp()){

						// Pick the rival countries at random, each different from the ones already chosen
						Random r = new Random();
						// nextInt(5) yields 0 to 4. Each loop redraws until it gets a country not
						// already taken, so the four rivals and the home country are all
						// different.
						int elegido = r.nextInt(5);
						while(elegido==paisSelectCasa){
							elegido = r.nextInt(5);
						}
						paisSelectFuera = elegido;
						
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa || elegido==paisSelectFuera){
							elegido = r.nextInt(5);
						}
						paisSelectCasa2 = elegido;
						
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa
								|| elegido==paisSelectFuera
								|| elegido==paisSelectCasa2){
							elegido = r.nextInt(5);
						}
						paisSelectFuera2 = elegido;
						
						// Once four countries are taken, only one of the five values is left, so
						// this loop needs about five draws on average.
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa
								|| elegido==paisSelectFuera
								|| elegido==paisSelectCasa2
								|| elegido==paisSelectFuera2){
							elegido = r.nextInt(5);
						}
						paisSelectFuera3 = elegido;
						
						elegido = r.nextInt(5);
						paisSelectFuera5 = elegido;
						
						// clubLocal is not rebuilt here. It keeps whatever was set up before the
						// button was released.
						clubFuera = new Club(paisSelectFuera);
						clubLocal2 = new Club(paisSelectCasa2);
						clubFuera2 = new Club(paisSelectFuera2);
						clubFuera3 = new Club(paisSelectFuera3);
					
						 casa = new AnimatedSprite[numChapas];
						 fuera = new AnimatedSprite[numChapas];
						 casaBody = new Body[numChapas];
						 fueraBody = new Body[numChapas];
						 locales = new Jugador[numChapas];
						 visitantes = new Jugador[numChapas];
						 locales2 = new Jugador[numChapas];
						 visitantes2 = new Jugador[numChapas];
						 visitantes3 = new Jugador[numChapas];

						 casaAcabo = new boolean[numChapas];	 
						 fueraAcabo = new boolean[numChapas];	

						 casa2 = new AnimatedSprite[numChapas];
							fuera2 = new AnimatedSprite[numChapas];
							fuera3 = new AnimatedSprite[numChapas];

							casaBody2 = new Body[numChapas];
							fueraBody2 = new Body[numChapas];
							fueraBody3 = new Body[numChapas];

							casaAcabo2 = new boolean[numChapas];
							fueraAcabo2 = new boolean[numChapas];
							fueraAcabo3 = new boolean[numChapas];

						 for (int z=0;z<numChapas;z++) {
								casa[z]=null;
								casaBody[z]=null;
								locales[z]=new Jugador(false,0,z);
								casaAcabo[z]=false;
							}
							for (int i=0;i<numChapas;i++){
								fuera[i]=null;
								fueraBody[i]=null;
								visitantes[i]=new Jugador(false,0,(i+4));
								fueraAcabo[i]=false;
							}
							
						 	for (int z=0;z<numChapas;z++) {
								casa2[z]=null;
								casaBody2[z]=null;
								casaAcabo2[z]=false;
								locales2[z]=new Jugador(false,0,(z+8));
							}
							for (int i=0;i<numChapas;i++){
								fuera2[i]=null;
								fueraBody2[i]=null;
								fueraAcabo2[i]=false;
								visitantes2[i]=new Jugador(false,0,(i+12));
							}
							
							for (int i=0;i<numChapas;i++){
								fuera3[i]=null;
								fueraBody3[i]=null;
								fueraAcabo3[i]=false;
								visitantes3[i]=new Jugador(false,0,(i+16));
							}

							
							bananasLocal = new int [numChapas];
						 	bananasFuera = new int [numChapas];
						 	bananasLocal2 = new int [numChapas];
						 	bananasFuera2 = new int [numChapas];
						 	bananasFuera3 = new int [numChapas];

						 	for (int i=0;i<numChapas;i++) {
						 		// In a new run every racer gets the same count regardless of type.
						 		// For example, numLaps=2 gives 2*3*5 = 30.
						 		if(clubLocal.getTipo(i)==0) bananasLocal[i]=numLaps*3*5;
						 		if(clubLocal.getTipo(i)==1) bananasLocal[i]=numLaps*3*5;
						 		if(clubLocal.getTipo(i)>=2) bananasLocal[i]=numLaps*3*5;
						 	}
						 	for (int i=0;i<numChapas;i++) {
						 		if(clubLocal2.getTipo(i)==0) bananasLocal2[i]=numLaps*3*5;
						 		if(clubLocal2.getTipo(i)==1) bananasLocal2[i]=numLaps*3*5;
						 		if(clubLocal2.getTipo(i)>=2) bananasLocal2[i]=numLaps*3*5;
						 	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera.getTipo(i)==0) bananasFuera[i]=numLaps*3*5;
					     		if(clubFuera.getTipo(i)==1) bananasFuera[i]=numLaps*3*5;
					     		if(clubFuera.getTipo(i)>=2) bananasFuera[i]=numLaps*3*5;
					     	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera2.getTipo(i)==0) bananasFuera2[i]=numLaps*3*5;
					     		if(clubFuera2.getTipo(i)==1) bananasFuera2[i]=numLaps*3*5;
					     		if(clubFuera2.getTipo(i)>=2) bananasFuera2[i]=numLaps*3*5;
					     	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera3.getTipo(i)==0) bananasFuera3[i]=numLaps*3*5;
					     		if(clubFuera3.getTipo(i)==1) bananasFuera3[i]=numLaps*3*5;
					     		if(clubFuera3.getTipo(i)>=2) bananasFuera3[i]=numLaps*3*5;
						 	}

					
						 	// Saves the countries, laps and stage 0 so the resume branch can
						 	// rebuild this run later.
						 	SharedPreferences.Editor editor = prefs.edit();
							editor.putInt("F1WorldCupClubCasa", paisSelectCasa);
							editor.putInt("F1WorldCupClubCasa2", paisSelectCasa2);
							editor.putInt("F1WorldCupClubFuera", paisSelectFuera);
							editor.putInt("F1WorldCupClubFuera2", paisSelectFuera2);
							editor.putInt("F1WorldCupClubFuera3", paisSelectFuera3);
							editor.putInt("F1WorldCupRacersTeam", 2);
							editor.putInt("F1WorldCupLaps", numLaps);
							editor.putInt("F1WorldCupEtapaJugando", 0);
							editor.commit();	

							// Menu controls are unregistered as well as detached, so they stop
							// catching touches once the race screen is shown.
							menu.setVisible(false);
							play.setVisible(false);
							mScene.detachChild(menu);
							mScene.detachChild(play);
							play.setAlpha(1);
							mScene.unregisterTouchArea(play);
							mScene.unregisterTouchArea(flechaIzq1);
							mScene.detachChild(flechaIzq1);
							mScene.unregisterTouchArea(flechaDer1);
							mScene.detachChild(flechaDer1);
							mScene.unregisterTouchArea(flechaRacersIzq);
							mScene.detachChild(flechaRacersIzq);
							mScene.unregisterTouchArea(flechaRacersDer);
							mScene.detachChild(flechaRacersDer);
							
							mScene.detachChild(nombrePais);
							mScene.detachChild(casaMenu);
							mScene.detachChild(banderaMenu);
							mScene.detachChild(racersTeamText);
							mScene.detachChild(winnerText);

							
							mScene.unregisterTouchArea(selSound);
							mScene.detachChild(sel3);
							mScene.detachChild(uve[0]);
							mScene.detachChild(uve[1]);
							
							cargaNombresEditor();
						
							initMenu2();
							
							
						
						// Returning true marks the touch as handled.
						return(true);
					}
					return(true);
				}
				
			};
			play.setColor(0,0,0);
			play.setAlpha(0.1f);
			play.setVisible(false);
			mScene.registerTouchArea(play);
			mScene.attachChild(play);
			// The menu is attached after play, so it is drawn on top of it.
			mScene.attachChild(menu);
			// These starting clubs use the same countries 0 to 4 as the field defaults.
			clubLocal = new Club(0);
			clubFuera = new Club(1);
		
			clubLocal2 = new Club(2);
			clubFuera2 = new Club(3);
			clubFuera3 = new Club(4);
			initMenuRectangles();
			
		 }
		

	}

}
