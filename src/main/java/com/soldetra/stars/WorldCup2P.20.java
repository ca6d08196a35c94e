package com.soldetra.stars;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Two-player World Cup activity. Holds up to five clubs, shows per-club stats paged with two
 * arrows, and saves lap records in the "ParamsFormulaMachine" preferences.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements  IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
		//---------------
		//VARIABLES
		//---------------

	
	
	
	private Scene mScene;
	

	

	Club clubLocal;
	Club clubLocal2;
	Club clubFuera;	
	Club clubFuera2;	
	Club clubFuera3;	
	Club clubStats;
	
	private StrokeFont mStrokeFontPais;


	
	int paisSelectCasa=0;
	int paisSelectStats=0;
	
	
	private AnimatedSprite[] casa;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;

	
	Jugador[] locales;
	
	
	
	private int numChapas=2;
	
	int chapaSelectCasa=2;
	int chapaSelectFuera=2;
	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;

	
	

	int turno=1;
	int tipoEtapa=0;

	
	
	

	private AnimatedSprite[] uve;

	
	boolean  shirtLocal=true;
	int primero=-1;
	int primeroV=-1;
	int primeroTeam=-1;

	
	int numLaps=2;
	
	


	Text winnerText;
	Text nombrePais2;

	
	AnimatedSprite casaMenu2;
	AnimatedSprite banderaMenu2;
	

	
	
		Sprite flechaIzqStats;
		private ITextureRegion flechaIzqTextureRegion;
		Sprite flechaDerStats;
		private ITextureRegion flechaDerTextureRegion;
		
		InterstitialAd interstitial;
		
		SharedPreferences prefs;
		
		
	
	
		private void initMenuRectangles2()
		{
			// AndEngine fixes a Text's glyph capacity from its first string, so this long filler
			// reserves room for the longer team names that setText puts in later.
			nombrePais2= new Text(126, 166, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			clubStats= new Club(paisSelectCasa);
			  prefs=
				         this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
			// A name saved under "equipo" plus the stats index wins over the club's own name, e.g.
			// "equipo0" for the first club.
			String txEquipo=prefs.getString("equipo"+paisSelectStats, clubStats.getNombre());
			
			nombrePais2.setText(txEquipo);
			// Centred on x=810 only after setText, so the width is that of the real name.
			nombrePais2.setPosition(810-(nombrePais2.getWidth()/2), 220);;
			mScene.attachChild(nombrePais2);
			
			actualizaLocal2();
			
			flechaIzqStats= new Sprite(640, 200, 124, 124, this.flechaIzqTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown())
					{
						
						flechaDerStats.setAlpha(1f);
						
						
								// The stats index stays within 0..4; pressing left at 0 changes
								// nothing and returns false.
								if(paisSelectStats>0)
								{
								
									// The interstitial is an Android view, so it is shown from the
									// UI thread rather than AndEngine's update thread. When
									// loaded, it shows on about 1 press in 12 (nextInt(12)==1).
									WorldCup2P.this.runOnUiThread(new Runnable() {

					                    @Override

					                     public void run() {
					                        Random r = new Random();
									        int voleo= r.nextInt(12);
									        if (interstitial.isLoaded()&&voleo==1) {
									        	interstitial.show();
									        }
					                     }
					                   });
						paisSelectStats=paisSelectStats-1;
							  // Index to club: 0 clubLocal, 1 clubFuera, 2 clubLocal2, 3
							  // clubFuera2, 4 clubFuera3.
							  int equipo=clubLocal.getEquipo();
							  
							  if(paisSelectStats==0)
							  {
								  equipo=clubLocal.getEquipo();
							 };
							  
							  if(paisSelectStats==1)
							  {
								  equipo=clubFuera.getEquipo();
							  }; 
							  
							  if(paisSelectStats==2)
							  {
								  equipo=clubLocal2.getEquipo();
							  }; 
							  if(paisSelectStats==3)
							  {
								  equipo=clubFuera2.getEquipo();
							  }; 
							  
							  if(paisSelectStats==4)
							  {
								  equipo=clubFuera3.getEquipo();
							  }; 
							  
						 
						 // turno is one-based, e.g. index 2 gives turno 3.
						 turno=paisSelectStats+1;
						 
						 
						 // Every selected piece is reset to 0 whenever the shown club changes.
						 chapaSelectCasa=0;
						 chapaSelectFuera=0;
						 chapaSelectCasa2=0;
						 chapaSelectFuera2=0;
						 chapaSelectFuera3=0;
						rellenarHud();
						clubStats= new Club(equipo);
						
						// The current shirt and flag sprites are detached before actualizaLocal2
						// runs for the new selection.
						mScene.detachChild(casaMenu2);
						mScene.detachChild(banderaMenu2);
						

						shirtLocal=true;
						 
						 
						actualizaLocal2();
						if(paisSelectStats==0)
						{
					    	   flechaIzqStats.setAlpha(.2f);
					    	  
					       };
						
						reproducirSonido(11, 0.1f);
								}
					
					else
					{
						if(paisSelectStats==0)
						{
					    	   flechaIzqStats.setAlpha(.2f);
					    	  
					       };
						return false;
					}
					
					
					
					// True consumes the touch; false lets it reach other touch areas.
					return true;
					}; 
					
					
					return false;
				}
			};
			if(paisSelectStats==0)
			   {
		    	   flechaIzqStats.setAlpha(.2f);
		    	  
		       };
			
			
			flechaIzqStats.setScale(0.5f);
			mScene.attachChild(flechaIzqStats);
			mScene.registerTouchArea(flechaIzqStats);
			
			
			
			
			flechaDerStats= new Sprite(880, 200, 124, 124, this.flechaDerTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown())
					{
						
						flechaIzqStats.setAlpha(1f);
						
						
								// Mirror of the left arrow: moves up until index 4.
								if(paisSelectStats<4)
								{
									WorldCup2P.this.runOnUiThread(new Runnable() {

					                    @Override

					                     public void run() {
					                        Random r = new Random();
									        int voleo= r.nextInt(12);
									        if (interstitial.isLoaded()&&voleo==1) {
									        	interstitial.show();
									        }
					                     }
					                   });
								paisSelectStats=paisSelectStats+1;
								
							 int equipo=clubLocal.getEquipo();
							  
							  if(paisSelectStats==0)
							  {
								  equipo=clubLocal.getEquipo();
							 };
							  
							  if(paisSelectStats==1)
							  {
								  equipo=clubFuera.getEquipo();
							  }; 
							  if(paisSelectStats==2)
							  {
								  equipo=clubLocal2.getEquipo();
							  }; 
							  if(paisSelectStats==3)
							  {
								  equipo=clubFuera2.getEquipo();
							  }; 
							  
							  
							  if(paisSelectStats==4)
							  {
								  equipo=clubFuera3.getEquipo();
							  }; 
							  
							 
							 
							 
							 
							 turno=paisSelectStats+1;
							 
							 
							 
							 chapaSelectCasa=0;
							 chapaSelectFuera=0;
							 chapaSelectCasa2=0;
							 chapaSelectFuera2=0;
							 chapaSelectFuera3=0;
							clubStats= new Club(equipo);
							rellenarHud();
							
							mScene.detachChild(casaMenu2);
							mScene.detachChild(banderaMenu2);
							

							shirtLocal=true;
							
							
							actualizaLocal2();
							if(paisSelectStats==4)
							{
						    	   // Unqualified setAlpha here dims this right-arrow sprite
						    	   // itself.
						    	   setAlpha(.2f);
						    	  
						       };
						       reproducirSonido(11, 0.1f);
								}
						  else
						  {
							  if(paisSelectStats==4)
							   {
								   setAlpha(.2f);
						    	  
						       };
							  return false;
						  }
					
					
					
					return true;
					}; 
					
					
					return false;
				}
			};
			

			if(paisSelectStats==4)
			   {
				   flechaDerStats.setAlpha(.2f);
		    	  
		       };
			flechaDerStats.setScale(0.5f);
			mScene.attachChild(flechaDerStats);
			mScene.registerTouchArea(flechaDerStats);
			
	
		
		}


	
		
		

		
	
	
	//------
	//Medio
	//------

	
	public void guardaVueltaStats()
	{
		  prefs =
		           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		  
		  // Only a leader index in 0..3 is recorded. Keys carry the lap count, e.g. numLaps 2
		  // gives "F1WorldCup2PStats2Lider".
		  if(primero>=0&&primero<=3)
		  {
		   SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", true);
			 for(int i=0; i<numChapas;i++)
			  {
				
				  if(locales[i].getPosicionLider()==1)
				  {
					 String  nomb= clubLocal.getJugador(i); 
					 int toques=locales[i].getPuntosLider();
					
					 int toquespalT =prefs.getInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", 0);
					 // A tie with the stored count also replaces the winner. A missing count reads
					 // as 0, so the first leader is always stored.
					 if(toquespalT<=toques)
					 { 
						 
						 editor.putString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", nomb);
						 editor.putInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", toques);
						 editor.commit();
					 }
					
					
				  }
			  }
			
		  }
		
		// The "Equipos" flag is only ever set to true here, never cleared.
		if(primeroTeam==clubLocal.getEquipo())
		  {
		   SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", true);
	
			editor.commit();
		  }
	}
	
	
	public void cargaVueltaStats()
	{
		
		  prefs =
		           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		  
		 		  
		  
		  
		  boolean etapaLider=prefs.getBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", false);
		  if(etapaLider)
		  {
			// Frame 1 marks an earned record and frame 0 an unearned one.
			uve[0].stopAnimation(1); 
			 
		  }
		
		  else
		  {
			  
			  uve[0].stopAnimation(0);
		  }
		  
		  
		  boolean etapaEquipos=prefs.getBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", false);
		  if(etapaEquipos)
		  {
			uve[1].stopAnimation(1); 
			 
		  }
		
		  else
		  {
			  
			  uve[1].stopAnimation(0);
		  }
		  
		  // "-" is shown until a winner has been saved for this lap count.
		  String ganaor=prefs.getString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", "-");
		  winnerText.setText(ganaor);
		  
		 
		
	}
	

	
	public void guardaVueltaFinalStats()
	{
		// Saves only when tipoEtapa is 0.
		if(tipoEtapa==0)
		{
			  prefs =
			           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
			  
			  if(primero>=0&&primero<=3)
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", true);
				 for(int i=0; i<numChapas;i++)
				  {
					
					  // Matches the leader by the piece's index, not by array position, and scores
					  // with getTiros.
					  if(primero==locales[i].getIndex())
					  {
						 String  nomb= clubLocal.getJugador(i); 
						 int toques=locales[i].getTiros();
						
						 int toquespalT =prefs.getInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", 0);
						 if(toquespalT<=toques)
						 { 
							 
							 editor.putString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", nomb);
							 editor.putInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", toques);
							 editor.commit();
						 }
						
						
					  }
				  }
				
			  }
			  
			  if(primeroV>=0&&primeroV<=3)
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Volante", true);
				  
				
				editor.commit();
			  }				  
			
			
			
			if(primeroTeam==clubLocal.getEquipo())
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", true);
		
				editor.commit();
			  }

		
	}
	}


	  /**
	   * Uses the prefs field, so one of the methods that assign it must have run first.
	   */
	  private void ponerMusica(boolean music) {
			SharedPreferences.Editor editor = prefs.edit();
			
		 
			editor.putBoolean("musica", music);

			editor.commit();
		
			
		
			   }
		

	
	
	//-----------------
	//  CONTACTOS DEL SPRITE
	//------------------
	
	
	private void initChapasLocal()
	{
		// Registers only the first numChapas sprites, so each array needs at least that many
		// entries.
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(casa[i]);
		}
	}
	
	
	private void initChapasLocal2()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(casa2[i]);
		}
	}

	
	private void initChapasVisit()
	{
		
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera[i]);
		}
	}
	
	private void initChapasVisit2()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera2[i]);
		}
	}
	
	
	private void initChapasVisit3()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera3[i]);
		}
	}
	
}
