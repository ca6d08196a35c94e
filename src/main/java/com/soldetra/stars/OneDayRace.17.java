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

/**
 * Race screen with up to five turns, shown by turno. Each turn has its own chip array, selected
 * chip index and banana counts.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	private ITextureRegion selShotTextureRegion;
	
	private ITextureRegion shotCasa1Region;
	private ITextureRegion shotCasa2Region;
	private ITextureRegion shotCasa3Region;
	private ITextureRegion shotBananaRegion;
	
	private TiledTextureRegion banderaCasaTextureRegion;
	
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	
	Text nombrePais;
	Text nombrePais2;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2;
	AnimatedSprite casaMenu;
	AnimatedSprite casaMenu2;
	
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	Sprite[] objetos;
	int[] objetoTipo;
	boolean[] objetoTocado;
	private Sprite selShot;
	private Sprite selShotBanana;
	
	int paisSelectCasa = 0;
	
	private Sprite shotCasa1;
	private Sprite shotCasa2;
	private Sprite shotCasa3;
	private Sprite shotBanana;

	int bananasLocal2[];
	int bananasFuera2[];
	int bananasFuera3[];
	
	int bananasLocal[];
	int bananasFuera[];
	
	int numObjetos;
	private int numChapas = 2;
	
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	
	Etapas etapa;
	
	Club clubLocal;
	Club clubStats;
	
	private Scene mScene; // Escena y elementos
	HUD hud = new HUD(); // HUD sobre escena
	SharedPreferences prefs;
	int tipoEtapa = 0;
	int tiroSelect; // Tiro seleccionado 1 al 3
	boolean tiroBanana = false; // Tiro seleccionado es banana
	int turno = 1; // Quien tira, 1 = Local, 2 = Visitante, 3 = Local 2, 4 = Visitante 2, 5 = Visitante 3
	
	private void initShotImaLocal() {
	
		
		shotCasa1 = new Sprite(-120, 45, 300, 300, this.shotCasa1Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The sound plays only when the choice actually changes. A repeated tap on the
					// selected shot is still consumed.
					if (tiroSelect != 1){
						selShot.setPosition(getX(), getY());					
						tiroSelect = 1;
						reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};	
		shotCasa2 = new Sprite(-120, 103, 300, 300, this.shotCasa2Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (tiroSelect != 2){
					selShot.setPosition(getX(), getY());					
					tiroSelect = 2;
					reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa3 = new Sprite(-120, 161, 300, 300, this.shotCasa3Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (tiroSelect != 3){
					selShot.setPosition(getX(), getY());					
					tiroSelect = 3;
					reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};	
		/* Tiro con banana */
		shotBanana = new Sprite(-120, 245, 300, 300, this.shotBananaRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (turno == 1){
					// The banana toggle works only while the current turn's selected chip has
					// bananas left. Otherwise, or for a turno outside 1 to 5, the touch returns
					// false and is not consumed.
					if (pSceneTouchEvent.isActionDown() && bananasLocal[chapaSelectCasa]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				} else if (turno == 2){
					if (pSceneTouchEvent.isActionDown() && bananasFuera[chapaSelectFuera]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 3){
					if (pSceneTouchEvent.isActionDown() && bananasLocal2[chapaSelectCasa2]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 4){
					if (pSceneTouchEvent.isActionDown() && bananasFuera2[chapaSelectFuera2]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 5){
					if (pSceneTouchEvent.isActionDown() && bananasFuera3[chapaSelectFuera3]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}
				return false;
			}
		};
		
		shotCasa1.setRotation(0);
		shotCasa2.setRotation(0);
		shotCasa3.setRotation(0);
		// Each button is 300x300 scaled by 0.2 around its centre, so about 60 px shows. At x =
		// -120 the centre is at 30, so the button spans 0 to 60 on screen.
		shotBanana.setScale(0.2f);
		shotCasa1.setScale(0.2f);
		shotCasa2.setScale(0.2f);
		shotCasa3.setScale(0.2f);
	
			// Touch areas are registered only on turn 1, but the buttons are attached for every
			// turn, so on other turns they are visible yet do not respond to this registration.
			if (turno == 1) {
			hud.registerTouchArea(shotBanana);
			hud.registerTouchArea(shotCasa1);
			hud.registerTouchArea(shotCasa2);
			hud.registerTouchArea(shotCasa3);
							
		}
		hud.attachChild(shotBanana);
		hud.attachChild(shotCasa1);		
		hud.attachChild(shotCasa2);	
		hud.attachChild(shotCasa3);
		
		int y = 265;
		if (casa[chapaSelectCasa].getY()+32>300) y = -90;		
		selShot = new Sprite(-130, y, 300, 300, this.selShotTextureRegion, this.getVertexBufferObjectManager());
		// The selector takes its position from the second shot button, so it starts over shot 2
		// whatever y was computed above.
		selShot.setPosition(shotCasa2);		
		selShot.setScale(0.2f);
		hud.attachChild(selShot);	
		
		selShotBanana = new Sprite(-130, y, 300, 300, this.selShotTextureRegion, this.getVertexBufferObjectManager());
		// This marker sits over the banana button. Its visibility is what shows the banana toggle
		// state.
		selShotBanana.setPosition(shotBanana);		
		selShotBanana.setScale(0.2f);
		hud.attachChild(selShotBanana);	
		
	}
	/**
	 * Removes the shot buttons from touch handling and the HUD, together with both selection
	 * markers.
	 */
	private void quitarShotLocal() {
		
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		
	}	
	/**
	 * Only the first numChapas chips are unregistered.
	 */
	private void quitarChapasLocal() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(casa[i]);
		}
		
	}
	private void quitarChapasLocal2() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(casa2[i]);
		}		
	}
	private void quitarShotVisit() {
		
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		
	}	
	private void quitarChapasVisit() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera[i]);
		}
		
	}
	private void quitarChapasVisit2() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera2[i]);
		}		
	}
	private void quitarChapasVisit3() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera3[i]);
		}		
	}
	private void initObjetos() {
		numObjetos = 0;
		// Capacity is fixed at 100 slots for objects, their types and touched flags.
		objetos = new Sprite[100];
		objetoTipo = new int[100];
		objetoTocado = new boolean[100];
		for (int i = 0; i < 100; i++) {
			objetoTocado[i] = false;
		}
		int aDibujar = etapa.getNumObjetos();
		// aDibujar / 2 is integer division before Math.round, so odd counts round down: 5 objects
		// becomes 2.
		if (tipoEtapa==1) aDibujar = Math.round(aDibujar / 2);
		for (int i = 0; i < aDibujar; i++) {
			crearObjeto();
		}
	}
	private void deleteObjetos() {
		for (int i = 0; i < numObjetos; i++) {
			// Touched objects are skipped, so only objects still untouched are detached from the
			// scene.
			if (!objetoTocado[i]) {
				mScene.detachChild(objetos[i]);
			}
		}
	}
	private void actualizaLocal(){
	 	prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
	 	// The stored team name is keyed by paisSelectCasa, with the club's own name used when
	 	// nothing is stored.
	 	final String txEquipo = prefs.getString("equipo" + paisSelectCasa,clubLocal.getNombre());
	 	nombrePais.setText(txEquipo);
	 	// Centres the name horizontally on x = 210.
	 	nombrePais.setPosition(210-nombrePais.getWidth()/2,130);
	 	
	 	
	 	// Teams come four to a texture sheet, so file picks the sheet. For example, team 6 gives
	 	// file 1 and uses chapaLocal2TextureRegion. Team numbers must be 0 to 15; anything higher
	 	// leaves casaMenu null and setScale throws.
	 	int file = Math.round(clubLocal.getEquipo() / 4);
		int resto = Math.round(clubLocal.getEquipo() % 4);

		banderaMenu = new AnimatedSprite(140, 190, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		casaMenu = null;
		
		switch (file) {
		case 0:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 1:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());			
			break;
		case 2:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 3:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager());	
			break;			
		}
		casaMenu.setScale(0.8f);	
		mScene.attachChild(casaMenu);
		mScene.attachChild(banderaMenu);
		// stopAnimation with an index freezes the sprite on that frame, showing this club's chip
		// and flag.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionImBandera());
	 	
	}
	private void actualizaLocal2(){
	 	prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
	 	// Unlike the local panel, this key uses the club's team number.
	 	final String txEquipo = prefs.getString("equipo" + Integer.toString(clubStats.getEquipo()),clubStats.getNombre());
	 	nombrePais2.setText(txEquipo);
	 	nombrePais2.setPosition(815-nombrePais2.getWidth()/2,216);
	 	
	 	
	 	// Same sheet choice as the local panel, with the same 0 to 15 limit on the team number.
	 	int file = Math.round(clubStats.getEquipo() / 4);
		int resto = Math.round(clubStats.getEquipo() % 4);
	
		banderaMenu2 = new AnimatedSprite(734, 273, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());		
		casaMenu2 = null;
		
		switch (file) {
		case 0:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 1:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());			
			break;
		case 2:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 3:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager());	
			break;			
		}
		casaMenu2.setScale(0.8f);	
		mScene.attachChild(casaMenu2);
		mScene.attachChild(banderaMenu2);
		casaMenu2.stopAnimation(clubStats.getPosicionIm());
		banderaMenu2.stopAnimation(clubStats.getPosicionImBandera());
	 	
	}
}
