package com.soldetra.stars;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import java.util.Random;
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

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
	int paisSelectCasa = 0;
	int etapaSelect = 0;
	Sprite flechaIzq1;
	Sprite flechaDer1;
	Sprite flechaIzqEtapa;
	Sprite flechaDerEtapa;
	Sprite flechaRacersIzq;
	Sprite flechaRacersDer;
	private ITextureRegion flechaDerTextureRegion;
	private ITextureRegion flechaIzqTextureRegion;
	
		
	private int numChapas = 2;
	boolean musica = true;
	
	int tipoEtapa = 0;
	boolean shirtLocal=true;
	
	AnimatedSprite casaMenu;
	
	AnimatedSprite banderaMenu;
	Text nombrePais;
	Text nombreEtapa;
	Text winnerText;
	Text racersTeamText;
	int primero =-1;	
	
	int primeroTeam =-1;
	
	int numLaps = 2;
	

	private Scene mScene;
    private Rectangle selSound;
       
		    
    private TiledTextureRegion uveTextureRegion;
    private AnimatedSprite[] uve;
    private Sprite sel3;
    private ITextureRegion sel3TextureRegion;

    private StrokeFont mStrokeFontPais;	
    private StrokeFont mStrokeFontGoles2;
    
    Club clubLocal;
	
	Etapas etapa;
	
	Jugador[] locales;
	
	
	InterstitialAd interstitial;
	
	
	//SAVED PARAMS
	SharedPreferences prefs;
	
	
	
	/**
	 * This builds the setup screen. etapa must be set before this runs, because its name is read
	 * here and it keys every stats lookup.
	 */
	private void initMenuRectangles() {	

   
    uve = new AnimatedSprite[2];
    // There are two status marks, placed at x = 220 and x = 480.
    float movimientoX = 220;
    for ( int i = 0 ; i <= 1 ; i++) { 
    	
		uve[i] = new AnimatedSprite(movimientoX,327,uveTextureRegion,getVertexBufferObjectManager());		
	    movimientoX += 260;
	    uve[i].setScale(0.4f);
	    mScene.attachChild(uve[i]);  
		
    
    }
    
    // The long placeholder string sets how many characters this Text can later hold. A shorter
    // initial string would limit later setText calls such as team names.
    nombrePais = new Text(126,166,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    nombreEtapa = new Text(100,283,mStrokeFontGoles2, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    
    
    
    racersTeamText = new Text(707,168,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    winnerText= new Text(180,432,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    winnerText.setColor(Color.WHITE);
    winnerText.setText("-");
    mScene.attachChild(winnerText);
    
    racersTeamText.setText("2");
    // The lap count is centred on x = 660 the same way.
    racersTeamText.setPosition(660-(racersTeamText.getWidth()/2), 145);
    mScene.attachChild(racersTeamText);
    
    //INICIALIZAMOS
	clubLocal = new Club (paisSelectCasa);
	
	prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
	// A saved name under "equipo" plus the country index (e.g. "equipo0") replaces the club's
	// default name.
	String txEquipo = prefs.getString("equipo"+paisSelectCasa , clubLocal.getNombre());
	
	
	nombrePais.setText(txEquipo);
    // The text is centred on x = 210 using its width after setText. Moving this line before
    // setText would centre on the placeholder's width.
    nombrePais.setPosition(210-(nombrePais.getWidth()/2), 145);
    mScene.attachChild(nombrePais);     
       
    
    if(Locale.getDefault().getLanguage().equals("es"))  {
    	
    	nombreEtapa.setText(etapa.getNombre_es());
    }
    else{
    	nombreEtapa.setText(etapa.getNombre());
    }
    
    mScene.attachChild(nombreEtapa);   
    
    
    //CARGAMOS ESTADISTICAS
    cargaVueltaStats();
       
    actualizaLocal();
           
  
    /// BANDERAS LOCAL
    
	 flechaIzq1 = new Sprite(33.0f, 116.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	 boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaDer1.setAlpha(1.0f);
            	 	if(paisSelectCasa > 0){
            	 		// The interstitial is shown from the UI thread, not from the engine's
            	 		// touch thread. nextInt(25) == 1 gives a 1 in 25 chance per press.
            	 		runOnUiThread(new Runnable() {
	    					
	    	    	 		@Override
	    	    	 		public void run() {
	    	    	 			
	    	    	 			Random randomGenerator = new Random(); 
	    	    	 			int voleo = randomGenerator.nextInt(25);
	    	    	 			
	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
	    	    	 		      interstitial.show();
	    	    	 		    }
	    	    	 		}
	    	    	 	});
	                 // Arrows dim to alpha 0.2 at the end of their range, and pressing the
	                 // opposite arrow restores it to 1.0.
	                 paisSelectCasa--;
	                 
	                 clubLocal= new Club(paisSelectCasa);
	                 // The current house and flag sprites are detached before actualizaLocal runs
	                 // for the new club. The shirt choice resets to the local shirt.
	                 mScene.detachChild(casaMenu);
	                 mScene.detachChild(banderaMenu);
	                 shirtLocal = true;
	                 actualizaLocal();
	                 if(paisSelectCasa == 0){
	                	 
	                	 flechaIzq1.setAlpha(0.2f);
	                 
	                 }
	                 
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
            	 	}
            	 	else{
	                	 if(paisSelectCasa == 0){
		                	 
		                	 flechaIzq1.setAlpha(0.2f);
		                 
		        		}
	                 
	                 }
             }
            
            
             // true is returned only when the value changed. At a limit the touch is left
             // unhandled.
             return sal;
         }
     };
     if(paisSelectCasa ==0){
    	 flechaIzq1.setAlpha(0.2f);
     }    
     
     flechaIzq1.setScale(0.5f);
     this.mScene.attachChild(flechaIzq1);
     this.mScene.registerTouchArea(flechaIzq1);
     
     flechaDer1 = new Sprite(270.0f, 116.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaIzq1.setAlpha(1.0f);
                 // The right arrow stops at country index 4, so paisSelectCasa stays within 0..4
                 // through these arrows.
                 if(paisSelectCasa < 4){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			int voleo = randomGenerator.nextInt(25);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                 paisSelectCasa++;	                
	                 clubLocal= new Club(paisSelectCasa);
	                 mScene.detachChild(casaMenu);
	                 mScene.detachChild(banderaMenu);
	                 shirtLocal = true;
	                 actualizaLocal();
	                 
	                 if(paisSelectCasa == 4){
	                	 
	                	// Unqualified setAlpha here acts on this arrow sprite itself.
	                	setAlpha(0.2f);
	                 
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else if(paisSelectCasa == 4){ 
                	 setAlpha(0.2f);
                 }
             }
            
             return sal;
         }
     };
     if(paisSelectCasa ==7){
    	 flechaDer1.setAlpha(0.2f);
     }  
     flechaDer1.setScale(0.5f);
     this.mScene.attachChild(flechaDer1);
     this.mScene.registerTouchArea(flechaDer1);
    
     flechaIzqEtapa = new Sprite(10.0f, 240.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaDerEtapa.setAlpha(1.0f);
                 if(etapaSelect > 0){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			// Stage arrows use a 1 in 35 chance of showing the ad. The right
 	    	    	 			// stage arrow shows none.
 	    	    	 			int voleo = randomGenerator.nextInt(35);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                 etapaSelect--;	                 
	                 // Saved stats are keyed by the stage number, so changing the stage reloads
	                 // them.
	                 etapa= new Etapas(etapaSelect,5,2);
	                 cargaVueltaStats();
	                 if(Locale.getDefault().getLanguage().equals("es"))  {
	             	    		
	             	    		nombreEtapa.setText(etapa.getNombre_es());
	             	    	}
	             	    	else{
	             	    		nombreEtapa.setText(etapa.getNombre());
	             	    	}
	                 
	                 if(etapaSelect == 0){
	                	 flechaIzqEtapa.setAlpha(0.2f);
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else{ 
                	 if(etapaSelect == 0){
                		 flechaIzqEtapa.setAlpha(0.2f);
                	 }
                 }
             }
            
             return sal;
         }
     };
     if(etapaSelect ==0){
    	 flechaIzqEtapa.setAlpha(0.2f);
     }   
     flechaIzqEtapa.setScale(0.4f);
     this.mScene.attachChild(flechaIzqEtapa);
     this.mScene.registerTouchArea(flechaIzqEtapa);
     
     
     flechaDerEtapa = new Sprite(302.0f, 240.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaIzqEtapa.setAlpha(1.0f);
                 // The upper bound comes from the stage object, so the last valid index is
                 // getNumEtapas() - 1.
                 if(etapaSelect < etapa.getNumEtapas()-1){
                
	                 etapaSelect++;	                 
	                 etapa= new Etapas(etapaSelect,5,2);
	                 cargaVueltaStats();
	                 if(Locale.getDefault().getLanguage().equals("es"))  {
	             	    		
	             	    		nombreEtapa.setText(etapa.getNombre_es());
	             	    	}
	             	    	else{
	             	    		nombreEtapa.setText(etapa.getNombre());
	             	    	}
	                 
	                 if(etapaSelect == etapa.getNumEtapas()-1){
	                	 flechaDerEtapa.setAlpha(0.2f);
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else if(etapaSelect == etapa.getNumEtapas()-1){
            		 flechaDerEtapa.setAlpha(0.2f);
            	 }
             }
            
             return sal;
         }
     };
     if(etapaSelect ==etapa.getNumEtapas()-1){
    	 flechaDerEtapa.setAlpha(0.2f);
     }  
     flechaDerEtapa.setScale(0.4f);
     this.mScene.attachChild(flechaDerEtapa);
     this.mScene.registerTouchArea(flechaDerEtapa);
     
     /////FLECHAS NUMERO VUELTAS
     
     flechaRacersIzq = new Sprite(500.0f, 100.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaRacersDer.setAlpha(1.0f);
                 // Laps range over 1..3. The left arrow stops at 1 and the right arrow at 3.
                 if(numLaps > 1){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			// Lap arrows use a 1 in 30 chance of showing the ad.
 	    	    	 			int voleo = randomGenerator.nextInt(30);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                
                	 numLaps--;
	                 
	                 if(numLaps == 1){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("1");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("1");
	    	             	    }
	                 
	                 }
	                 if(numLaps == 2 ){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("2");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("2");
	    	             	   }
	                	 // Reaching 2 laps, from either arrow, resets tipoEtapa to 0.
	                	 tipoEtapa = 0;
	                 
	                 }
	                 if(numLaps == 3){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("3");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("3");
	    	             	   } 
	                 
	                 }
	                 // numLaps is part of every stats key, so stats are reloaded after each lap
	                 // change.
	                 cargaVueltaStats();
	               
	                 if(numLaps == 1){
	                	 flechaRacersIzq.setAlpha(0.2f);
	                 }
	                 
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                }
                 else{ 
                	 if(numLaps == 0){
                		 flechaRacersIzq.setAlpha(0.2f);
                	 }
                 }
             }
            
             return sal;
         }
     };
     if(numLaps ==0){
    	 flechaRacersIzq.setAlpha(0.2f);
     }   
     flechaRacersIzq.setScale(0.3f);
     this.mScene.attachChild(flechaRacersIzq);
     this.mScene.registerTouchArea(flechaRacersIzq);
     
     
     
     flechaRacersDer = new Sprite(685.0f, 100.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaRacersDer.setAlpha(1.0f);
                 if(numLaps < 3){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			int voleo = randomGenerator.nextInt(30);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                
	                 numLaps++;
	                 
	                 if(numLaps == 2 ){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("2");
	    	             	    	}
	    	             	    else{
	    	             		 racersTeamText.setText("2");
	    	             	    }
	                	 tipoEtapa = 0;
	                 
	                 }
	                 if(numLaps == 3){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("3");
	    	             	    	}
	    	             	    else{
	    	             		 racersTeamText.setText("3");
	    	             	    }
	                  // Unqualified setAlpha dims this right lap arrow once it reaches 3.
	                  setAlpha(0.2f);
	                 
	                 }
	                 
	                 cargaVueltaStats();
	                 // Any increase makes a decrease possible again, so the left arrow is
	                 // re-enabled.
	                 flechaRacersIzq.setAlpha(1.0f);
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                }
                 else if(numLaps == 3 ){ 
                	 flechaRacersDer.setAlpha(0.2f);
                 }
             }
            
             return sal;
         }
     };
     if(numLaps ==3){
    	 flechaRacersDer.setAlpha(0.2f);
     }  
     flechaRacersDer.setScale(0.3f);
     this.mScene.attachChild(flechaRacersDer);
     this.mScene.registerTouchArea(flechaRacersDer);
     
     sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion, getVertexBufferObjectManager());	    
    	mScene.attachChild(sel3);
    	
    	 // This rectangle is only registered as a touch area and never attached, so it is an
    	 // invisible hit zone over the sound icon.
    	 selSound = new Rectangle(660,56,82,102, getVertexBufferObjectManager()){
    			 @Override
    		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		        	boolean handle = false;

    		            if (pSceneTouchEvent.isActionDown()) {	            
    		            	// sel3 is visible while music is off. Each press flips musica and
    		            	// applies it at once.
    		            	if(musica){
    		            		sel3.setVisible(true);
    		            		musica = false;		            	
    		            	}
    		            	else{
    		            		sel3.setVisible(false);
    		            		musica = true;
    		            	}
    		            	
    		            	ponerMusica(musica);    		            	
    		            	reproducirSonido(11, 0.1f);

    		              handle = true;
    		            }
    		            return handle;
    		        }
    		    };
    		    
    		    mScene.registerTouchArea(selSound);
    	
    	// The icon is synced with the initial musica value, which is true, so it starts hidden.
    	if(musica) sel3.setVisible(false);
    	else sel3.setVisible(true);
    		
	}
	
	
	public void guardaEtapa(){

		prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		// primero starts at -1, meaning no leader. Only values 0 to 3 lead to a save.
		if(primero >= 0 && primero <=3){
			// This editor is committed only inside the loop. If no local racer has
			// getPosicionLider() == 1, the Lider flag is not written either.
			SharedPreferences.Editor editor = prefs.edit();
			// Stats keys join the stage number, the lap count and a suffix with no separator, e.g.
			// stage 3 with 2 laps gives "F1OneDayRaceStats32Lider". numLaps stays within 1..3, a
			// single digit, so no two stage and lap pairs produce the same key.
			editor.putBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Lider", true);
   			// locales must hold at least numChapas (2) entries, since each index is read here.
   			for(int i = 0; i < numChapas;i++){
   				if(locales[i].getPosicionLider() == 1){
   					String nomb = clubLocal.getJugador(i);
	   		    	int toques = locales[i].getPuntosLider();
	   		    	int toquespalT = prefs.getInt("F1OneDayRaceStats"+  Integer.toString(numLaps)  +"Toques", 0);
	   		    	
	   		    	// The stored winner is replaced only when the new touch count is at least the
	   		    	// stored one (ties go to the newer racer). guardaVueltaStats instead
	   		    	// overwrites without comparing.
	   		    	if(toquespalT <= toques ){
	   		    		editor.putString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Winner", nomb);
	   		    		editor.putInt("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Toques", toques);
	   		    		editor.commit();
	   		    	} 
	   		    }
           	}
		}
		
		 //GUARDAMOS EQUIPOS
		   	if(primeroTeam == clubLocal.getEquipo()){
		   		SharedPreferences.Editor editorT = prefs.edit();
		   	    editorT.putBoolean("F1OneDayRaceStats"+  Integer.toString(numLaps)+"Equipos", true);
		   	    editorT.commit();
		    }
	
	}
	    
	
	public void guardaVueltaStats(){

		prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		if(primero >= 0 && primero <=3){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Lider", true);
   			for(int i = 0; i < numChapas;i++){
   				if(locales[i].getPosicionLider() == 1){
   					String nomb = clubLocal.getJugador(i);
	   		    		editor.putString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Winner", nomb);
	   		    		editor.commit();
	   		    } 
           	}
		}
		// Team positions are filled before primeroTeam is compared below.
		rellenarPosicionesEquipos();
		 //GUARDAMOS EQUIPOS
		   	if(primeroTeam == clubLocal.getEquipo()){
		   		SharedPreferences.Editor editorT = prefs.edit();
		   	    editorT.putBoolean("F1OneDayRaceStats"+  Integer.toString(numLaps)+"Equipos", true);
		   	    editorT.commit();
		    }
	
	}
    
    /**
     * This reads back the flags and winner for the current stage and lap count. uve and winnerText
     * must already exist, so initMenuRectangles creates them before its first call here.
     */
    public void cargaVueltaStats(){
    	
    	prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
    	boolean etapaLider = prefs.getBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa()) + Integer.toString(numLaps) +"Lider", false);
    	
    	if(etapaLider){
  	    	// Frame 1 marks a stage won by a local racer and frame 0 marks none. uve[0] shows the
  	    	// leader flag and uve[1] the teams flag.
  	    	uve[0].stopAnimation(1);
    		
    	}
    	else{
  	    	uve[0].stopAnimation(0);
    		
    	}
    	
    	boolean etapaEquipos = prefs.getBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa()) + Integer.toString(numLaps) +"Equipos", false);
    		
    	if(etapaEquipos){
  	    	uve[1].stopAnimation(1);
    		
    	}
    	else{
  	    	uve[1].stopAnimation(0);
    		
    	}
    	
            	
    	// "-" is shown when no winner has been saved for this stage and lap count.
    	String ganaor = prefs.getString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())   + Integer.toString(numLaps)+"Winner", "-");
    	
    	winnerText.setText(ganaor);
    	
    }
    
}
