package com.soldetra.stars;

import android.content.Context;
import android.content.SharedPreferences;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private Scene mScene;

	private ITextureRegion selShotTextureRegion;
	private Sprite selShot;
	private Sprite selShotBanana;
	
	private ITextureRegion shotCasa1Region, shotCasa2Region, shotCasa3Region;
	private Sprite shotCasa1, shotCasa2, shotCasa3;
	private ITextureRegion shotBananaRegion;
	private Sprite shotBanana;
	
	private TiledTextureRegion chapaLocalTextureRegion, chapaLocal2TextureRegion,
	chapaLocal3TextureRegion, chapaLocal4TextureRegion, banderaCasaTextureRegion;
	
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	
	AnimatedSprite casaMenu, banderaMenu, casaMenu2, banderaMenu2;
	
	SharedPreferences prefs;
    Text nombrePais, nombrePais2;

	int[] bananasLocal;
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;

	Club clubLocal;
	Club clubStats;
	Etapas etapa;

	int numObjetos;
	int[] objetoTipo;
	boolean[] objetoTocado;
	Sprite[] objetos;

	int tiroSelect;
	int paisSelectCasa = 0;
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	int turno = 1;
	HUD hud = new HUD();
	int tipoEtapa = 0;
	boolean tiroBanana = false;
    
	/**
	 * Builds the HUD shot picker: three shot types, the banana toggle and their highlight sprites.
	 * Only the home turn (turno 1) gets touch areas registered; in other turns the icons are drawn
	 * but do not respond.
	 */
	private void initShotImaLocal(){
	    // Shot Casa 1
	    float shotSize = 300;
	    int posYShotInicial = 45;
		// The 300 px sprites are scaled to 0.2, so each icon is 60 px. With the 58 px step they
		// sit at y 45, 103 and 161, and the banana sits at 45 + 3 * 58 + 26 = 245.
		shotCasa1 = new Sprite(-120, posYShotInicial, shotSize, shotSize, shotCasa1Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            // A press on the shot already chosen is still consumed, but it does not move the
	            // highlight or play the sound again.
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=1){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=1;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    int separacionShot = 58;
	    // Shot Casa 2
	    shotCasa2 = new Sprite(-120, posYShotInicial+separacionShot, shotSize, shotSize, shotCasa2Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=2){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=2;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    // Shot Casa 3
	    shotCasa3 = new Sprite(-120, posYShotInicial+separacionShot*2, shotSize, shotSize, shotCasa3Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=3){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=3;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    // Shot Banana
	    shotBanana = new Sprite(-120, posYShotInicial+separacionShot*3+26, shotSize, shotSize, shotBananaRegion, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        	// turno picks whose caps are active: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3.
	        	// The banana count of that side's selected cap is checked.
	        	if(turno==1){
		            if(pSceneTouchEvent.isActionDown()) {
		            	// With no bananas left the toggle does nothing and the touch is not
		            	// consumed, so tiroBanana keeps its value.
		            	if(bananasLocal[chapaSelectCasa]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	else if(turno==2){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera[chapaSelectFuera]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	
	        	else if(turno==3){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasLocal2[chapaSelectCasa2]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	
	        	else if(turno==4){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera2[chapaSelectFuera2]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	else if(turno==5){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera3[chapaSelectFuera3]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	            return false;
	        }
	    };
	    
	    float angleInitShot = 0;
	    float selectedShotScale=0.2f;
	    shotCasa1.setRotation(angleInitShot); shotCasa2.setRotation(angleInitShot); shotCasa3.setRotation(angleInitShot);
	    shotBanana.setScale(selectedShotScale); shotCasa1.setScale(selectedShotScale); shotCasa2.setScale(selectedShotScale); shotCasa3.setScale(selectedShotScale);
	    if(turno==1){
		    hud.registerTouchArea(shotBanana);
		    hud.registerTouchArea(shotCasa1);
		    hud.registerTouchArea(shotCasa2);
		    hud.registerTouchArea(shotCasa3);
	    }
	    hud.attachChild(shotBanana); hud.attachChild(shotCasa1); hud.attachChild(shotCasa2); hud.attachChild(shotCasa3);
	    
	    int posYShot = 265;
	    // The value 32 is added to the selected home cap's y before comparing with 300.
	    if(casa[chapaSelectCasa].getY()+32>300)
	    	posYShot = -90;
	    
    	selShot = new Sprite(-130, posYShot, shotSize, shotSize, selShotTextureRegion, this.getVertexBufferObjectManager());
    	// The highlight starts over the second shot type.
    	selShot.setPosition(shotCasa2.getX(),shotCasa2.getY());
    	selShot.setScale(0.2f);
    	hud.attachChild(selShot);
    	
    	selShotBanana = new Sprite(-130, posYShot, shotSize, shotSize, selShotTextureRegion, this.getVertexBufferObjectManager());
    	selShotBanana.setPosition(shotBanana.getX(),shotBanana.getY());
    	selShotBanana.setScale(0.2f);
    	hud.attachChild(selShotBanana);
	}
	
	private void quitarShotLocal(){
		// Touch areas are unregistered before the sprites are detached, so the HUD never keeps a
		// touch area for a detached sprite.
		hud.unregisterTouchArea(shotCasa1); hud.unregisterTouchArea(shotCasa2); hud.unregisterTouchArea(shotCasa3); hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotCasa1); hud.detachChild(shotCasa2); hud.detachChild(shotCasa3);
		hud.detachChild(selShot); hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
	}

	/**
	 * Only the first numChapas caps are unregistered. The sprites stay attached and visible but
	 * stop taking touches.
	 */
	private void quitarChapasLocal(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(casa[a]);
	}
	
	private void quitarChapasLocal2(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(casa2[a]);
	}

	private void quitarShotVisit(){
		hud.unregisterTouchArea(shotCasa1); hud.unregisterTouchArea(shotCasa2); hud.unregisterTouchArea(shotCasa3); hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotCasa1); hud.detachChild(shotCasa2); hud.detachChild(shotCasa3);
		hud.detachChild(selShot); hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
	}

	private void quitarChapasVisit(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera[a]);
	}
	private void quitarChapasVisit2(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera2[a]);
	}
	private void quitarChapasVisit3(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera3[a]);
	}
	
	private void initObjetos(){
		int aDibujar;
		numObjetos=0;
	    // Room for 500 objects; getNumObjetos() must not exceed that or crearObjeto runs past the
	    // arrays.
	    objetos = new Sprite[500];
		objetoTipo = new int[500];
	    objetoTocado = new boolean[500];
		for(int a=0; a<100; a++)
			objetoTocado[a] = false;
		aDibujar = etapa.getNumObjetos();
		// Stages of type 1 draw half the objects. The division is on ints before Math.round, so 7
		// objects become 3, not 4.
		if(tipoEtapa==1)
			aDibujar = Math.round(aDibujar / 2);
		for(int a=0; a<aDibujar; a++)
			crearObjeto();
	}

	
	private void deleteObjetos(){
		// Only the first numObjetos slots are used, and those flagged as touched are skipped.
		for(int a=0; a<numObjetos; a++){
			if(!objetoTocado[a]){
				mScene.detachChild(objetos[a]);
			}
		}
	}

	
	private void actualizaLocal(){
		prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		// A name stored under "equipo" plus the country index wins over the club's own name, which
		// is only the fallback.
		String txEquipo = prefs.getString("equipo"+paisSelectCasa, clubLocal.getNombre());
        nombrePais.setText(txEquipo);
        // Subtracting half the text width centres the name on x = 583 whatever its length.
        nombrePais.setPosition(583-nombrePais.getWidth()/2, 130);
		// getEquipo() / 4 is integer division and picks one of the four cap texture regions; team
		// 9 gives 9 / 4 = 2, so chapaLocal3TextureRegion. Values of 16 or more match no case and
		// leave casaMenu null for setScale below.
		int file = Math.round(clubLocal.getEquipo() / 4);
		int col = Math.round(clubLocal.getEquipo() % 4);

	    float x = 513;
	    float y = 190;
	    banderaMenu = new AnimatedSprite(x,y, banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		x = 588;
		y = 150;
		casaMenu = null;

	    switch(file){
	        case 0:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 1:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 2:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 3:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	    }

		casaMenu.setScale(0.8f);
	    mScene.attachChild(casaMenu);
	    mScene.attachChild(banderaMenu);
		// stopAnimation with an index shows that single tile as a still frame: the club's cap and
		// its flag.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionImBandera());
	}
	
	private void actualizaLocal2(){
		prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		// The key here uses the team number of clubStats rather than a country index.
		String txEquipo = prefs.getString("equipo"+Integer.toString(clubStats.getEquipo()), clubStats.getNombre());
        nombrePais2.setText(txEquipo);
        nombrePais2.setPosition(815-nombrePais2.getWidth()/2, 216);
		// Same row rule as in actualizaLocal: team 13 gives 13 / 4 = 3, so
		// chapaLocal4TextureRegion. Team numbers outside 0 to 15 leave casaMenu2 null.
		int file = Math.round(clubStats.getEquipo() / 4);
		int col = Math.round(clubStats.getEquipo() % 4);
		
	    float x = 734;
	    float y = 273;
	    banderaMenu2 = new AnimatedSprite(x,y, banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		x = 815;
		y = 235;
		casaMenu2 = null;

	    switch(file){
	        case 0:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 1:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 2:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 3:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	    }

		casaMenu2.setScale(0.8f);
	    mScene.attachChild(casaMenu2);
	    mScene.attachChild(banderaMenu2);
		casaMenu2.stopAnimation(clubStats.getPosicionIm());
		banderaMenu2.stopAnimation(clubStats.getPosicionImBandera());
	}
	
}
