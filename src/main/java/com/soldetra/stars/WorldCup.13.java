package com.soldetra.stars;

import android.content.SharedPreferences;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
	private ZoomCamera mSmoothCamera;
	
	private Scene mScene;
	private StrokeFont mStrokeFontHud, mStrokeFontGoles2, mStrokeFontPais;

	private Text textoLaps,textoLider;
	Text primeroEtapa,segundoEtapa,terceroEtapa;
	
	TimerHandler relojHud,relojJuego;
	Text ciclistaText,bananasText,damageText;
	
	
	Etapas etapa;
	
	
	SharedPreferences prefs;
	
	Text nombrePais2;
	
	
	Club clubFuera,clubLocal;
	int[] bananasFuera,bananasLocal,bananasFuera2,bananasLocal2,bananasFuera3;
	
	Club clubFuera2,clubLocal2;
	
	Club clubFuera3;
	
	Jugador visitantes[],locales[];
	Jugador visitantes2[],locales2[];
	Jugador visitantes3[];
	
	/**
	 * Club indexes. They are also baked into the editor preference keys, so changing one reads
	 * another club's saved data.
	 */
	int paisSelectCasa = 0;
	int paisSelectCasa2 = 2;
	int paisSelectStats = 0;
	int etapaSelect = 0;
	int paisSelectFuera = 1;
	int paisSelectFuera2 = 3;
	int paisSelectFuera3 = 4;
	
	AnimatedSprite banderaMenu2,casaMenu2;
	private AnimatedSprite etapaPerfiles;
	Sprite flechaIzqStats,flechaDerStats;
	Rectangle  back;
	
	
	/**
	 * Slot count used by every load and save loop. Each club and every players and bananas array
	 * must hold at least this many entries.
	 */
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	
	boolean jugando = false;
	/**
	 * Whose turn the HUD timer shows: 1 home, 2 away, 3 home 2, 4 away 2, 5 away 3. Any other
	 * value makes the timer do nothing.
	 */
	int turno = 1;
	boolean finMatch = false;
	
	
	/**
	 * Overrides names, nations and types of all five clubs with the saved editor values, and only
	 * when isOnline() is true. Each default is the club's current value, so a missing key leaves
	 * that field unchanged. Keys join the club index and slot directly, e.g. club 0 slot 1 is
	 * "jug01". This stays unique only while both are single digits.
	 */
	private void cargaNombresEditor()
	{
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		
		if(isOnline())
		{
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectCasa+i,clubLocal.getJugador(i));  
			clubLocal.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectCasa+i,clubLocal.getNac(i));  
			clubLocal.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectCasa+i,clubLocal.getTipo(i));  
			clubLocal.setTipo(tip, i);
			
		}
			
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera+i,clubFuera.getJugador(i));  
			clubFuera.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera+i,clubFuera.getNac(i));  
			clubFuera.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera+i,clubFuera.getTipo(i));  
			clubFuera.setTipo(tip, i);
			
		}
		
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectCasa2+i,clubLocal2.getJugador(i));  
			clubLocal2.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectCasa2+i,clubLocal2.getNac(i));  
			clubLocal2.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectCasa2+i,clubLocal2.getTipo(i));  
			clubLocal2.setTipo(tip, i);
			
		}
			
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera2+i,clubFuera2.getJugador(i));  
			clubFuera2.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera2+i,clubFuera2.getNac(i));  
			clubFuera2.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera2+i,clubFuera2.getTipo(i));  
			clubFuera2.setTipo(tip, i);
			
		}
		
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera3+i,clubFuera3.getJugador(i));  
			clubFuera3.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera3+i,clubFuera3.getNac(i));  
			clubFuera3.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera3+i,clubFuera3.getTipo(i));  
			clubFuera3.setTipo(tip, i);
			
		}
		}
	}
	
	
	/**
	 * Restores each slot's points and bananas from preferences, defaulting to 0 for missing keys.
	 * Keys are prefix + slot + suffix, e.g. home slot 1 points is "F1WorldCupCasa1numPuntos". The
	 * prefix "F1WorldCupCasa2" with slot 0 gives "F1WorldCupCasa20numPuntos", the same key as
	 * "F1WorldCupCasa" slot 20, so numChapas must not exceed 20 or the clubs overwrite each other.
	 */
	private void cargaDatosVuelta()
	{
		
		for(int i=0;i<numChapas;i++)
		{
			locales[i].setPuntosLider(prefs.getInt("F1WorldCupCasa"+Integer.toString(i)+"numPuntos", 0));
			bananasLocal[i] = prefs.getInt("F1WorldCupCasa"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes[i].setPuntosLider(prefs.getInt("F1WorldCupFuera"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera[i] = prefs.getInt("F1WorldCupFuera"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			locales2[i].setPuntosLider(prefs.getInt("F1WorldCupCasa2"+Integer.toString(i)+"numPuntos", 0));
			bananasLocal2[i] = prefs.getInt("F1WorldCupCasa2"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes2[i].setPuntosLider(prefs.getInt("F1WorldCupFuera2"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera2[i] = prefs.getInt("F1WorldCupFuera2"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes3[i].setPuntosLider(prefs.getInt("F1WorldCupFuera3"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera3[i] = prefs.getInt("F1WorldCupFuera3"+Integer.toString(i)+"platanos",0);
		}
		
		// Rankings are rebuilt from the values just loaded.
		rellenarPosicionesLider(false);
		rellenarPosicionesEquipos();
		
		
	}
	
	
	
	/**
	 * Start at -1. guardaDatosVuelta stores whatever these hold after rellenarPosicionesEquipos.
	 */
	int primeroTeam = -1;
	int segundoTeam = -1;
	int terceroTeam = -1;
	
	
	/**
	 * Writes back exactly the keys cargaDatosVuelta reads, so both methods must change together.
	 * commit() writes synchronously before returning.
	 */
	private void guardaDatosVuelta()
	{
		final SharedPreferences.Editor editor = prefs.edit();
		
		for(int i=0;i<numChapas;i++)
		{
			
			editor.putInt("F1WorldCupCasa"+Integer.toString(i)+"numPuntos", locales[i].getPuntosLider());
			editor.putInt("F1WorldCupCasa"+Integer.toString(i)+"platanos", bananasLocal[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupCasa2"+Integer.toString(i)+"numPuntos", locales2[i].getPuntosLider());
			editor.putInt("F1WorldCupCasa2"+Integer.toString(i)+"platanos", bananasLocal2[i]);
		}
		
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera"+Integer.toString(i)+"numPuntos", visitantes[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera"+Integer.toString(i)+"platanos", bananasFuera[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera2"+Integer.toString(i)+"numPuntos", visitantes2[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera2"+Integer.toString(i)+"platanos", bananasFuera2[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera3"+Integer.toString(i)+"numPuntos", visitantes3[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera3"+Integer.toString(i)+"platanos", bananasFuera3[i]);
		}
		
		 
		// Called before the best-team keys are written, so they store the ranking of the points
		// just saved.
		rellenarPosicionesEquipos();
		
	
		editor.putInt("F1WorldCupBestTeam", primeroTeam);
		editor.putInt("F1WorldCupBestTeam2", segundoTeam);
		editor.putInt("F1WorldCupBestTeam3", terceroTeam);
		
		editor.commit();
	
	}
	
	
		private void initMenu2() {
		finMatch = false;
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		final boolean finTour = prefs.getBoolean("F1WorldCupAcabada", false);
		this.mSmoothCamera.setZoomFactor(1.0f);
		this.mSmoothCamera.setCenter(500,300);
		menu2 = new Sprite(0,0,1000,600, this.menu2TextureRegion, this.getVertexBufferObjectManager());
		
		// Invisible 42x108 hotspot at the top-left corner. Touch down clears every tour flag and
		// resets the stage to 0. Touch up ends the whole process.
		reset = new Rectangle(0,0,42,108, this.getVertexBufferObjectManager()) {
	    	 @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			 {
				if (pSceneTouchEvent.isActionDown())
				{
					final SharedPreferences.Editor editor = prefs.edit();
					
					editor.putBoolean("F1WorldCupJugando", false);
					
					editor.putBoolean("F1WorldCupAcabada", false);
					editor.putBoolean("F1WorldCupAcabaDeJugar", false);
					editor.putInt("F1WorldCupEtapaJugando", 0);			
					editor.apply();
					editor.commit();
					
				}
				
				if (pSceneTouchEvent.isActionUp())
				{
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null && mEngine.isRunning())
					{
						mEngine.stop();
					}
					System.exit(0);
				}
				return true;
			 
			 
			 }};
			 
			 reset.setColor(0, 0, 0);
			 reset.setAlpha(0.1f);
	
			 reset.setVisible(false);
				this.mScene.registerTouchArea(reset);
				
			
				
		play2 = new Rectangle(774, 357, 225, 85, this.getVertexBufferObjectManager()) {
	    	 // Snapshot of "F1WorldCupAcabada" taken when initMenu2 ran. Later changes to that key
	    	 // do not affect this button until the menu is rebuilt.
	    	 boolean fintour = finTour;
	    	 @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			 {
				if (pSceneTouchEvent.isActionDown())
				{
					play2.setAlpha(0.8f);
				}
				// Tears the menu down before crearGame. relojHud is unregistered first so the
				// timer stops cycling the HUD once play starts.
				if (pSceneTouchEvent.isActionUp() && !fintour)
		    	  {
					mScene.unregisterTouchArea(reset);
					mScene.unregisterUpdateHandler(relojHud);
					menu2.setVisible(false);
					play2.setVisible(false);
					mScene.detachChild(menu2);
					mScene.detachChild(play2);
					mScene.detachChild(back);
					play2.setAlpha(1.0f);
					mScene.unregisterTouchArea(play2);
					mScene.unregisterTouchArea(back);
					mScene.unregisterTouchArea(flechaIzqStats);
					mScene.detachChild(flechaIzqStats);
					mScene.unregisterTouchArea(flechaDerStats);
					mScene.detachChild(flechaDerStats);
					mScene.detachChild(etapaPerfiles);
					mScene.detachChild(nombrePais2);
					mScene.detachChild(casaMenu2);
					mScene.detachChild(banderaMenu2);
					

					int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
					etapaSelect = stage;
					// Last-stage result texts are detached only when a stage above 0 was stored.
					if(stage>0)
					{
						
						quitaResultadosLastStage();
						quitarBestTeam();
					}
					
					quitarClasificaciones();
					crearGame();
					
		    	  }
				return true;
				}
			 
			 
			 };
			 play2.setColor(0,0,0);
			 play2.setAlpha(0.1f);
			 play2.setVisible(false);
			 this.mScene.registerTouchArea(play2);
			 this.mScene.attachChild(play2);
			 
			 
			 back = new Rectangle(0, 357, 225, 85,this.getVertexBufferObjectManager()) {
		    	  @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				 {
					if (pSceneTouchEvent.isActionDown())
					{
						back.setAlpha(0.8f);
					}
					if (pSceneTouchEvent.isActionUp())
					{
						
						
						// Reaching this button with etapaSelect 3 marks the tour as finished
						// before the process exits. The flag is committed first so it survives
						// System.exit.
						if(etapaSelect==3){
							final SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("F1WorldCupAcabada", true);
							editor.commit();
						}
						
						System.gc();
						mScene.setIgnoreUpdate(true);
						if (mEngine != null && mEngine.isRunning())
						{
							mEngine.stop();
						}
						System.exit(0);
					}
					return true;
				 
				 
				 
				 }};
				
				 back.setColor(0, 0, 0);
				back.setAlpha(0.1f);
				  back.setVisible(false);
				  this.mScene.registerTouchArea(back);
				  this.mScene.attachChild(back);
			
		 mScene.attachChild(menu2);
		
		 
		paisSelectStats = 0;
		
		int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
		
		
			// Stored stage is 0-based, so stage 0 starts with argument 1.
			arrancaCespedes(stage + 1);
	
		
		boolean acaba = prefs.getBoolean("F1WorldCupAcabaDeJugar", false);
		
		if(stage>0 || acaba)
		{
			
			cargaResultadosLastStage();
		}
		
		
		etapaPerfiles = new AnimatedSprite(67f, 41f,nextStageTextureRegion, this.getVertexBufferObjectManager());
		
		boolean fintour = prefs.getBoolean("F1WorldCupAcabada", false);
		
		if(fintour)
		{
			etapaPerfiles.setVisible(false);
		}
		
		// Shows the tile whose index equals the stored stage, so the texture region needs at least
		// stage + 1 tiles.
		etapaPerfiles.stopAnimation(stage);
		mScene.attachChild(etapaPerfiles);
		
		if(!acaba)
		{
		
			boolean acaba2 = prefs.getBoolean("F1WorldCupAcabaDeJugar", false);
			if(!acaba2)
			{crearHudCiclistas();
			
			
			initChapasHud();}
			
		
			// The long initial string only reserves character capacity in the Text buffer. Later
			// setText values must not be longer than it.
			textoLider = new Text(902, 558, this.mStrokeFontGoles2,
				      "Hello AndEngine!\nYou can even have multilined text!",
				      new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
						textoLider.setColor(Color.YELLOW);
						textoLider.setText("-");
						textoLider.setColor(Color.WHITE);
						hud.attachChild(textoLider);
						
						textoLaps = new Text(814, 562, this.mStrokeFontGoles2,
							      "Hello AndEngine!\nYou can even have multilined text!",
							      new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
									textoLaps.setColor(Color.YELLOW);
									textoLaps.setText("-");
									textoLaps.setColor(Color.WHITE);
									hud.attachChild(textoLaps);
						
			
		
			ciclistaText = new Text(140, 554, this.mStrokeFontHud,
			       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
			       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			bananasText = new Text(458, 554, this.mStrokeFontHud,
			        "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText = new Text(660, 554, this.mStrokeFontHud,
			       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
			       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText.setColor(Color.WHITE);
			ciclistaText.setColor(Color.WHITE);
			bananasText.setColor(Color.WHITE);
			
			
			hud.attachChild(damageText);
			hud.attachChild(ciclistaText);
			hud.attachChild(bananasText);
			
			
			initBanderas();
			
		
		}
		else
		{
			mScene.unregisterUpdateHandler(relojJuego);
			// Each case builds Etapas(stage, 5, 2). A stored stage outside 0..8 leaves etapa
			// unchanged.
			switch(stage)
			{	
			case 0: etapa = new Etapas(0,5,2);
			 break;
			
			case 1: etapa = new Etapas(1,5,2);
			break;
			
			case 2: etapa = new Etapas(2,5,2);
			break;
			
			case 3: etapa = new Etapas(3,5,2);
			break;
			
			case 4: etapa = new Etapas(4,5,2);
			break;
			
			case 5: etapa = new Etapas(5,5,2);
			break;
			
			case 6: etapa = new Etapas(6,5,2);
			break;
			
			case 7: etapa = new Etapas(7,5,2);
			break;
			
			case 8: etapa = new Etapas(8,5,2);
			break;
			}
		}
		
		// Restarts the HUD cycle at the first home club.
		turno =1;
		chapaSelectCasa = 0;
	
			rellenarHud();
		
		rellenarPosicionesLider(false);
		
		mostrarClasificaciones();
		
		
		initMenuRectangles2();
		
		// Every 4 seconds, while not playing, cycle the HUD to the team whose turn it is
		this.relojHud  = new TimerHandler(4f,  true, new ITimerCallback()
		                  {
		                      private int timeContador = 0;
		                      
		                      @Override
		                      public void onTimePassed(final TimerHandler pTimerHandler)
		                      {
		                    	  // The timer keeps firing during play but changes nothing until
		                    	  // jugando is false again.
		                    	  if(!jugando)
		                    	  {
		                    		  if(turno==1) 
		                    		  {
		                    			  cambiarLocal();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==2)
		                    		  {	
		                    			  cambiarVisitante();
		                    			 
		                    		  }
		                    		  if(turno==3) 
		                    		  {
		                    			  cambiarLocal2();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==4)
		                    		  {	
		                    			  cambiarVisitante2();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==5)
		                    		  {	
		                    			  cambiarVisitante3();
		                    			 
		                    		  }
		                    		 
		                    		  
		                    	  }
		                    	 
		                      }
		                  });
		   mScene.registerUpdateHandler(relojHud);			
	}
		

		/**
		 * Shows the stored top three of the last stage, empty when a key is missing. Each text is
		 * centred on x = 300 after setText because the width depends on the text. For example, a
		 * width of 120 gives x = 240.
		 */
		private void cargaResultadosLastStage() {
			prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
			
			String primeroStage = prefs.getString("F1WorldCupPrimeroEtapa", "");  
			String segundoStage = prefs.getString("F1WorldCupSegundoEtapa", "");
			String terceroStage = prefs.getString("F1WorldCupTerceroEtapa", "");
			
			primeroEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			segundoEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			terceroEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			primeroEtapa.setText(primeroStage);
			segundoEtapa.setText(segundoStage);
			terceroEtapa.setText(terceroStage);
			
			primeroEtapa.setPosition(300f-primeroEtapa.getWidth()/2, 70f);
			segundoEtapa.setPosition(300f-segundoEtapa.getWidth()/2, 113f);
			terceroEtapa.setPosition(300f-terceroEtapa.getWidth()/2, 160f);
			
			mScene.attachChild(primeroEtapa);
			mScene.attachChild(segundoEtapa);
			mScene.attachChild(terceroEtapa);
			
			
		}
	
		/**
		 * Expects the three texts created by cargaResultadosLastStage.
		 */
		private void quitaResultadosLastStage() {
			
			
			mScene.detachChild(primeroEtapa);
			mScene.detachChild(segundoEtapa);
			mScene.detachChild(terceroEtapa);
		}
		

	Rectangle reset,play2;

	private Sprite menu2;
	
	
	private TiledTextureRegion nextStageTextureRegion;
	
	
	private ITextureRegion menu2TextureRegion;

	/**
	 * Created with the activity, so text can be attached in initMenu2 before any other setup.
	 */
	HUD hud = new HUD();

}
