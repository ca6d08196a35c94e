package com.soldetra.stars;

import android.content.Context;
import android.content.SharedPreferences;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,

PinchZoomDetector.IPinchZoomDetectorListener{


	AnalogOnScreenControl analogOnScreenControl;	
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;	


	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;

	private CameraScene mPauseScene;

	private ITextureRegion mPausedTextureRegion;
	
	private ZoomCamera mSmoothCamera;
	
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;

	/**
	 * enZoom is true from pinch start until onFinishPinch.
	 */
	boolean enZoom=false;

	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;


	/**
	 * These are indexes into the matching chip arrays, so each array needs at least three entries.
	 */
	int chapaSelectCasa=2;
	int chapaSelectFuera=2;

	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;

	private Sprite clasi;
	private Sprite backmenu;
	private Sprite full;


	boolean jugando=false;
	/**
	 * turno picks the active group, from 1 to 5 in order: casa/locales, fuera/visitantes,
	 * casa2/locales2, fuera2/visitantes2 and fuera3/visitantes3.
	 */
	int turno=1;

	private ITextureRegion backmenuTextureRegion;
	private ITextureRegion fullTextureRegion;

	HUD hud=new HUD();

	boolean musica=true;
	boolean activadaClasificacion=false;
	
	Jugador[] locales;
	Jugador[] visitantes;
	
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	
	Text ciclista1V;
	Text ciclista2V;
	Text ciclista3V;
	
	AnimatedSprite logo1V;
	AnimatedSprite logo2V;
	AnimatedSprite logo3V;
	
	Text ciclista1Y;
	Text ciclista2Y;
	Text ciclista3Y;
	
	AnimatedSprite logo1Y;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3Y;
	
	
	int terrain=0;
	int minutos=0;
	
	SharedPreferences prefs;
	
	Etapas etapa;
	
	Rectangle reset;
	Text pendienteText;
	
	AnimatedSprite logoBestTeam;
	
	
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;
	
   /**
    * Only the chosen stage's 2000x1200 circuit texture is built and loaded. Values outside 1 to 9
    * load nothing and leave every cesped field unchanged.
    */
   private void arrancaCespedes(int etapa){
		
		switch (etapa){
		
		case 1:
			
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped1Texture, this, "circuito1.png", 0,0);
	    	cesped1Texture.load();
			break;
			
		case 2:
			
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped2Texture, this, "circuito2.png", 0,0);
	    	cesped2Texture.load();
			break;
			
		case 3:
			
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped3Texture, this, "circuito3.png", 0,0);
	    	cesped3Texture.load();
			break;
			
		case 4:
			
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped4Texture, this, "circuito4.png", 0,0);
	    	cesped4Texture.load();
			break;
			
		case 5:
			
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped5Texture, this, "circuito5.png", 0,0);
	    	cesped5Texture.load();
			break;
			
		case 6:
			
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped6Texture, this, "circuito6.png", 0,0);
	    	cesped6Texture.load();
			break;
			
		case 7:
			
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped7Texture, this, "circuito7.png", 0,0);
	    	cesped7Texture.load();
			break;
			
		case 8:
			
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped8Texture, this, "circuito8.png", 0,0);
	    	cesped8Texture.load();
			break;
			
		case 9:
			
			
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped9Texture, this, "circuito9.png", 0,0);
	    	cesped9Texture.load();			
			
			break;
			
			
		}

	}
   
   BitmapTextureAtlas cesped1Texture;
   ITextureRegion cesped1TextureRegion;
   
   BitmapTextureAtlas cesped2Texture;
   ITextureRegion cesped2TextureRegion;
   
   BitmapTextureAtlas cesped3Texture;
   ITextureRegion cesped3TextureRegion;
   
   BitmapTextureAtlas cesped4Texture;
   ITextureRegion cesped4TextureRegion;
   
   BitmapTextureAtlas cesped5Texture;
   ITextureRegion cesped5TextureRegion;
   
   BitmapTextureAtlas cesped6Texture;
   ITextureRegion cesped6TextureRegion;
   
   BitmapTextureAtlas cesped7Texture;
   ITextureRegion cesped7TextureRegion;
   
   BitmapTextureAtlas cesped8Texture;
   ITextureRegion cesped8TextureRegion;
   
   BitmapTextureAtlas cesped9Texture;
   ITextureRegion cesped9TextureRegion;

	private SurfaceScrollDetector mScrollDetector;
	
	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();

		// The negative distance makes the map follow the finger. Dividing by zoom keeps the map
		// under the finger, so a 100 px drag at zoom 2 moves the camera 50 units.
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);

	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
		
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();

		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);

		// The camera has moved, so the stick is placed again against the selected chip.
		colocarStick();		

	}

	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();		
		enZoom=true;
		if (turno==1){
			quitarChapasLocal();
		}
		if (turno==2){
			quitarChapasVisit();
		}
		if(turno==3){
			quitarChapasLocal2();		
			}
		if(turno==4){
			quitarChapasVisit2();		
			}
		// Clearing the scene touch areas keeps a pinch from also grabbing a chip. onFinishPinch
		// registers the active turn's chips again.
		mScene.clearTouchAreas();
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		// The final zoom is clamped to the range 0.5 to 1.8. For example, a start factor of 1 and
		// a current factor of 2.4 give 2.4, which is stored as 1.8.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.5f, this.mPinchZoomStartedCameraZoomFactor * this.mSmoothCamera.getZoomFactor()), 1.8f));
		onFinishPinch();
	}


	private void onFinishPinch(){

		enZoom=false;

		full.setVisible(true);
		
		registrarToqueZoom();
		
		colocarStick();

		if (turno==1){
			initChapasLocal();
		}
		if (turno==2){
			initChapasVisit();		
		}
		if(turno==3){
			initChapasLocal2();		
			}
		if(turno==4){
			initChapasVisit2();		
			}
		if(turno==5){
			initChapasVisit3();		
			}
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches are only consumed during play. Returning false otherwise leaves the event to
		// other handlers.
		if (jugando){
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// While a pinch is active, scrolling is turned off so the same fingers don't also pan.
			// Scrolling only comes back on a fresh action-down.
			if(this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				if(pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			return true;
		}else{
			return false;
		}

	}



	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(mSmoothCamera);

		// This centres the pause image in a 1000x600 area, so a 400 px wide image sits at x = 300.
		final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
		final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		this.mPauseScene.setBackgroundEnabled(false);


		this.mScene=new Scene();		

		// Front-to-back traversal gives the topmost touch area the event first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();



		mSmoothCamera.setHUD(hud);

		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScrollDetector = new SurfaceScrollDetector(this);

		this.mPinchZoomDetector = new PinchZoomDetector(this);

		this.mScene.setOnSceneTouchListener(this);

		// Binding on action-down sends later move and up events to the area that took the down,
		// even after the finger leaves it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Missing keys default to music on, terrain 0 and 0 minutes.
		this.prefs=getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		
		
		this.musica=prefs.getBoolean("musica", true);
		this.terrain=prefs.getInt("terrain", 0);
		this.minutos=prefs.getInt("tiempoPartido", 0);
		
		etapa=new Etapas(0, 5, 2);

		initMenu();

		return mScene;

	}

	private void registrarToqueZoom(){
		
		// full is already attached by crearZoom. Detaching first avoids attaching an entity that
		// has a parent and puts it back on top of the HUD.
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		
		colocarStick();

	}

	private void crearZoom(){
		full=new Sprite(840,-10,256,256 , this.fullTextureRegion,getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()){
					quitarToqueZoom();
				}
				return true;
			}

		};
		full.setAlpha(0.8f);
		// The 256x256 button is drawn at about 51 px and stays hidden until a pinch ends.
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);

	}

	private void quitarToqueZoom(){
		
		// The button is only hidden and unregistered when the zoom actually changed. The camera
		// then resets to 1 and re-centres on the active turn's selected chip, and turn 5 is not
		// re-centred.
		if (mSmoothCamera.getZoomFactor()!=1){
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}
		mSmoothCamera.setZoomFactor(1);
		

		
		if (turno==1){
			mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),casa[chapaSelectCasa].getY());
		}
		if (turno==2){
			mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),fuera[chapaSelectFuera].getY());
		}
		if(turno==3){
			mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),casa2[chapaSelectCasa2].getY());
		}
		if(turno==4){
			mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),fuera2[chapaSelectFuera2].getY());
		}
			
		colocarStick();

	}

	private void colocarStick(){
		// Xmapa and Ymapa are the shift from scaled scene coordinates to the 1000x600 view. For
		// example, a camera centred at (500,300) with zoom 1 gives 0 and 0, and the same centre at
		// zoom 2 gives -500 and -300.
		float Xmapa=mSmoothCamera.getCenterX()*mSmoothCamera.getZoomFactor();
		float Ymapa=mSmoothCamera.getCenterY()*mSmoothCamera.getZoomFactor();


		Xmapa=500-Xmapa;
		Ymapa=300-Ymapa;

		float[] plaCoordinates;

		if (turno==1){
			plaCoordinates = casa[chapaSelectCasa].convertLocalToSceneCoordinates(32,32);
		}else if (turno==2){
			plaCoordinates = fuera[chapaSelectFuera].convertLocalToSceneCoordinates(32,32);	
		}else if (turno==3){
			plaCoordinates = casa2[chapaSelectCasa2].convertLocalToSceneCoordinates(32,32);
		}else if (turno==4){
			plaCoordinates = fuera2[chapaSelectFuera2].convertLocalToSceneCoordinates(32,32);
		}else{
			plaCoordinates = fuera3[chapaSelectFuera3].convertLocalToSceneCoordinates(32,32);
		}
		float plaX = plaCoordinates[0];
		float plaY =plaCoordinates[1];

		plaX=plaX*mSmoothCamera.getZoomFactor();
		plaY=plaY*mSmoothCamera.getZoomFactor();

		// The control is first reset to the origin, so it stays at (0,0) if turno is outside 1 to
		// 5.
		analogOnScreenControl.setPosition(0,0);		

		if (turno==1){
			analogOnScreenControl.setPosition((plaX-casa[chapaSelectCasa].getX())+Xmapa-32, (plaY-casa[chapaSelectCasa].getY())+Ymapa-32);
		}
		if (turno==2){
			analogOnScreenControl.setPosition((plaX-fuera[chapaSelectFuera].getX())+Xmapa-32, (plaY-fuera[chapaSelectFuera].getY())+Ymapa-32);
		}
		if(turno==3){
			analogOnScreenControl.setPosition((plaX-casa2[chapaSelectCasa2].getX())+Xmapa-32, (plaY-casa2[chapaSelectCasa2].getY())+Ymapa-32);
		}
		if(turno==4){
			analogOnScreenControl.setPosition((plaX-fuera2[chapaSelectFuera2].getX())+Xmapa-32, (plaY-fuera2[chapaSelectFuera2].getY())+Ymapa-32);
		}
		if(turno==5){
			analogOnScreenControl.setPosition((plaX-fuera3[chapaSelectFuera3].getX())+Xmapa-32, (plaY-fuera3[chapaSelectFuera3].getY())+Ymapa-32);
		}

	}

	private void quitarTunel(){
	}

	

	private void crearBotonesBack(){
		backmenu=new Sprite(550,300,220,79 , this.backmenuTextureRegion,getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Press dims the button, stops camera chasing and resets the physics world.
				// Release restores alpha and leaves through volverMenuInit.
				if (pSceneTouchEvent.isActionDown()){
					setAlpha(0.8f);
					mSmoothCamera.setChaseEntity(null);
					 reproducirSonido(11, 0.1f);
					 
					 mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
						System.gc();
					
				return true;
				}else if (pSceneTouchEvent.isActionUp()){
					setAlpha(1f);
					
					volverMenuInit();

					return false;
				}
				return false;
			}

		};

		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);

	}



	/**
	 * Physics is only reset while a game is running. System.exit(0) ends the process, so nothing
	 * runs after this call.
	 */
	private void volverMenuInit(){
		if (jugando){	
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();

		mScene.setIgnoreUpdate(true);

		if (mEngine != null) {
			if (mEngine.isRunning()) {
				mEngine.stop();
			}
		}

		System.exit(0);
	}

	public void quitarClasificaciones(){
		
		
		clasi.setVisible(false);
		ciclista1V.setVisible(false);
		ciclista2V.setVisible(false);
		ciclista3V.setVisible(false);

		logo1V.setVisible(false);
		logo2V.setVisible(false);
		logo3V.setVisible(false);

		ciclista1Y.setVisible(false);
		ciclista2Y.setVisible(false);
		ciclista3Y.setVisible(false);

		logo1Y.setVisible(false);
		logo2Y.setVisible(false);
		logo3Y.setVisible(false);
		
		activadaClasificacion=false;
		
		if (jugando){

			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			int pendiente=0;
			
			if (turno==1){	
				// This reads the objective after the chip's current one, so posObjetivo + 1 must
				// be inside getObjetivos(), or the lookup throws.
				pendiente=etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==2){	
				pendiente=etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==3){	
				pendiente=etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==4){	
				pendiente=etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==5){	
				pendiente=etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
			}
			
			pendienteText.setText(Integer.toString(Math.abs(pendiente)));
			pendienteText.setVisible(false);
			
			// Only slopes beyond ±2 show an icon and the number. For example, 3 shows the uphill
			// icon and text "3", -3 shows the downhill icon and "3", and -2 to 2 show nothing.
			if (pendiente>2){
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente<-2){
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}

		}
	}


	public void quitarBestTeam(){

		mScene.detachChild(logoBestTeam);

	}


}
