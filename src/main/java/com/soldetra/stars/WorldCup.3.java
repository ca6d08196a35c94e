package com.soldetra.stars;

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

/**
 * Game activity that drives the camera by scrolling and pinch zoom, places an analog stick on the
 * selected piece of the current turn, and shows HUD buttons and slope hints.
 */
public class WorldCup extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mSmoothCamera;
	AnalogOnScreenControl analogOnScreenControl;
	Rectangle reset;
	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;
	boolean enZoom = false;
	private Scene mScene;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	/**
	 * Indices of the selected piece in each group's array; with a default of 2, every array needs
	 * at least three pieces.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean jugando = false;
	/**
	 * Turn from 1 to 5 picks which group (casa, fuera, casa2, fuera2, fuera3) the camera, stick
	 * and slope display follow.
	 */
	int turno = 1;
	private ITextureRegion fullTextureRegion;
	private ITextureRegion backmenuTextureRegion;
	private Sprite backmenu;
	private PhysicsWorld mPhysicsWorld;
	private Sprite full;
	private CameraScene mPauseScene;
	private ITextureRegion mPausedTextureRegion;
	ITextureRegion cesped1TextureRegion;
	BitmapTextureAtlas cesped1Texture;
	ITextureRegion cesped2TextureRegion;
	BitmapTextureAtlas cesped2Texture;
	ITextureRegion cesped3TextureRegion;
	BitmapTextureAtlas cesped3Texture;
	ITextureRegion cesped4TextureRegion;
	BitmapTextureAtlas cesped4Texture;
	ITextureRegion cesped5TextureRegion;
	BitmapTextureAtlas cesped5Texture;
	ITextureRegion cesped6TextureRegion;
	BitmapTextureAtlas cesped6Texture;
	ITextureRegion cesped7TextureRegion;
	BitmapTextureAtlas cesped7Texture;
	ITextureRegion cesped8TextureRegion;
	BitmapTextureAtlas cesped8Texture;
	ITextureRegion cesped9TextureRegion;
	BitmapTextureAtlas cesped9Texture;

	Text pendienteText;
	SharedPreferences prefs;
	boolean musica = true;
	boolean activadaClasificacion = false;
	int terrain = 0;
	int minutos = 0;
	HUD hud = new HUD();
	AnimatedSprite logo1Y;
	AnimatedSprite logo1V;
	Text ciclista1Y;
	Text ciclista1V;
	AnimatedSprite logo2Y;
	AnimatedSprite logo2V;
	Text ciclista2Y;
	Text ciclista2V;
	AnimatedSprite logo3Y;
	AnimatedSprite logo3V;
	Text ciclista3Y;
	Text ciclista3V;
	private Sprite clasi;
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;
	AnimatedSprite logoBestTeam;

	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	Etapas etapa;

	/**
	 * Loads the track texture only for stages 1 to 9; any other value loads nothing and leaves
	 * every region unset. Each image goes into its own 2000x1200 atlas at (0,0), so it must fit
	 * within that size.
	 */
	private void arrancaCespedes(int etapa) {
		switch (etapa) {
		case 1:
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped1Texture, this, "circuito1.png", 0,
							0);
			cesped1Texture.load();
			break;
		case 2:
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped2Texture, this, "circuito2.png", 0,
							0);
			cesped2Texture.load();
			break;
		case 3:
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped3Texture, this, "circuito3.png", 0,
							0);
			cesped3Texture.load();
			break;
		case 4:
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped4Texture, this, "circuito4.png", 0,
							0);
			cesped4Texture.load();
			break;
		case 5:
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped5Texture, this, "circuito5.png", 0,
							0);
			cesped5Texture.load();
			break;
		case 6:
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped6Texture, this, "circuito6.png", 0,
							0);
			cesped6Texture.load();
			break;
		case 7:
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped7Texture, this, "circuito7.png", 0,
							0);
			cesped7Texture.load();
			break;
		case 8:
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped8Texture, this, "circuito8.png", 0,
							0);
			cesped8Texture.load();
			break;
		case 9:
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped9Texture, this, "circuito9.png", 0,
							0);
			cesped9Texture.load();
			break;

		}
	}

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		// Dividing by the zoom factor turns finger pixels into scene units, so a 100 px drag at
		// zoom 2 moves the camera 50 units; the minus sign makes the view follow the finger.
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);
		colocarStick();
	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera
				.getZoomFactor();
		// Pieces and scene touch areas are removed while pinching so the gesture cannot also drag
		// a piece; turn 5 has no removal step here, though onFinishPinch re-creates its pieces.
		enZoom = true;
		if (turno == 1)
			quitarChapasLocal();
		if (turno == 2)
			quitarChapasVisit();
		if (turno == 3)
			quitarChapasLocal2();
		if (turno == 4)
			quitarChapasVisit2();
		mScene.clearTouchAreas();
	}

	@Override
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
				* pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {
		// Only the final zoom is clamped to 0.5..1.8, so a start of 1.2 pinched by 2 ends at 1.8;
		// values during the gesture are not clamped.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.5f,
				this.mPinchZoomStartedCameraZoomFactor
						* pZoomFactor), 1.8f));

		onFinishPinch();
	}

	private void onFinishPinch() {
		enZoom = false;
		full.setVisible(true);
		registrarToqueZoom();
		colocarStick();
		if (turno == 1)
			initChapasLocal();
		if (turno == 2)
			initChapasVisit();
		if (turno == 3)
			initChapasLocal2();
		if (turno == 4)
			initChapasVisit2();
		if (turno == 5)
			initChapasVisit3();

	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		if (jugando) {
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// The pinch detector sees every event first; while it is zooming, scrolling stays off
			// and is only re-enabled by a new action down, so the rest of a pinch is never read as
			// a scroll.
			if (this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			return true;
		} else
			return false;
	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mPauseScene = new CameraScene(this.mSmoothCamera);

		// Centers the pause image in a 1000x600 area, so mPausedTextureRegion and mSmoothCamera
		// must already be set when this runs.
		final float x = (1000.0f - this.mPausedTextureRegion.getWidth()) / 2;
		final float y = (600.0f - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(x, y, this.mPausedTextureRegion,
				this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		this.mPauseScene.setBackgroundEnabled(false);
		this.mScene = new Scene();
		// The front-most area receives a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		mSmoothCamera.setHUD(hud);
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mPinchZoomDetector = new PinchZoomDetector(this);

		this.mScene.setOnSceneTouchListener(this);
		// After an action down, the rest of that touch stays bound to the area first touched, even
		// if the finger leaves it.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);

		// Missing preferences fall back to music on, terrain 0 and 0 minutes.
		musica = prefs.getBoolean("musica", true);
		terrain = prefs.getInt("terrain", 0);
		minutos = prefs.getInt("tiempoPartido", 0);

		etapa = new Etapas(0, 5, 2);
		initMenu();
		return this.mScene;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void registrarToqueZoom() {
		// Detaching and re-attaching puts the button last among the HUD children, so it is drawn
		// on top.
		hud.detachChild(full);
		hud.attachChild(full);

		hud.registerTouchArea(full);
		colocarStick();
	}

	private void crearZoom() {

		int x, y;
		x = 840;
		y = -10;
		full = new Sprite(x, y, 256, 256, fullTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					quitarToqueZoom();
				}
				return true;
			}
		};
		full.setAlpha(0.8f);
		// The 256x256 sprite is drawn at a fifth of its size, about 51 px, and stays hidden until
		// onFinishPinch shows it.
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);
	}

	private void quitarToqueZoom() {
		// The button is hidden only when the zoom was changed; afterwards the camera returns to
		// zoom 1 and, for turns 1 to 4, recenters on the selected piece, while turn 5 keeps the
		// current center.
		if (mSmoothCamera.getZoomFactor() != 1) {
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}
		mSmoothCamera.setZoomFactor(1.0f);
		if (turno == 1)
			mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),
					casa[chapaSelectCasa].getY());
		if (turno == 2)
			mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),
					fuera[chapaSelectFuera].getY());
		if (turno == 3)
			mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),
					casa2[chapaSelectCasa2].getY());
		if (turno == 4)
			mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),
					fuera2[chapaSelectFuera2].getY());
		colocarStick();
	}

	// Moves the on-screen stick over the selected piece of the current turn,
	// taking the camera center and zoom into account.
	private void colocarStick() {
		// Screen offset of the camera at the current zoom: with the view 1000x600 wide, at zoom 1
		// and center (500,300) both offsets are 0, and at zoom 2 the same center gives
		// (-500,-300).
		float Xmov = this.mSmoothCamera.getCenterX()
				* this.mSmoothCamera.getZoomFactor();
		float Ymov = this.mSmoothCamera.getCenterY()
				* this.mSmoothCamera.getZoomFactor();
		Xmov = 500 - Xmov;
		Ymov = 300 - Ymov;
		float[] plaCoordinates;

		if (turno == 1) {
			plaCoordinates = casa[chapaSelectCasa]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 2) {
			plaCoordinates = fuera[chapaSelectFuera]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 3) {
			plaCoordinates = casa2[chapaSelectCasa2]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 4) {
			plaCoordinates = fuera2[chapaSelectFuera2]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else {
			// Any turno other than 1 to 4 reads the fuera3 piece, so fuera3 must be populated
			// whenever this runs.
			plaCoordinates = fuera3[chapaSelectFuera3]
					.convertLocalToSceneCoordinates(32f, 32f);
		}

		float plaX = plaCoordinates[0];
		float plaY = plaCoordinates[1];
		float x1 = plaX * this.mSmoothCamera.getZoomFactor();
		float y1 = plaY * this.mSmoothCamera.getZoomFactor();

		// The stick is first reset to the origin, so a turno outside 1..5 leaves it there.
		analogOnScreenControl.setPosition(0, 0);
		if (turno == 1) {
			analogOnScreenControl.setPosition(x1
					- casa[chapaSelectCasa].getX() + Xmov - 32, y1
					- casa[chapaSelectCasa].getY() + Ymov - 32);
		}
		if (turno == 2) {
			analogOnScreenControl.setPosition(x1
					- fuera[chapaSelectFuera].getX() + Xmov - 32, y1
					- fuera[chapaSelectFuera].getY() + Ymov - 32);
		}
		if (turno == 3) {
			analogOnScreenControl.setPosition(x1
					- casa2[chapaSelectCasa2].getX() + Xmov - 32, y1
					- casa2[chapaSelectCasa2].getY() + Ymov - 32);
		}
		if (turno == 4) {
			analogOnScreenControl.setPosition(x1
					- fuera2[chapaSelectFuera2].getX() + Xmov - 32, y1
					- fuera2[chapaSelectFuera2].getY() + Ymov - 32);
		}
		if (turno == 5) {
			analogOnScreenControl.setPosition(x1
					- fuera3[chapaSelectFuera3].getX() + Xmov - 32, y1
					- fuera3[chapaSelectFuera3].getY() + Ymov - 32);
		}

	}

	private void quitarTunel() {
	}

	private void crearBotonesBack() {

		backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Action down stops the camera chase and clears the physics world; the process
				// only ends on action up, in volverMenuInit.
				if (pSceneTouchEvent.isActionDown()) {
					setAlpha(0.8f);
					WorldCup.this.mSmoothCamera.setChaseEntity(null);
					reproducirSonido(11, 0.1f);
					mPhysicsWorld.clearForces();
					mPhysicsWorld.reset();
					System.gc();
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					setAlpha(1.0f);
					volverMenuInit();
				}
				return false;
			}
		};
		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);
	}

	private void volverMenuInit() {
		// The physics world is touched only while jugando.
		if (jugando) {
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();
		mScene.setIgnoreUpdate(true);
		if (mEngine != null) {
			if (mEngine.isRunning())
				mEngine.stop();
		}
		// The process ends here, so nothing placed after this call runs.
		System.exit(0);
	}

	public void quitarClasificaciones() {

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
		activadaClasificacion = false;

		if (jugando) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			int pendiente = 0;
			if (turno == 1)
				pendiente = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 2)
				pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 3)
				pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 4)
				pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 5)
				pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();
			// Only the magnitude is printed; the uphill or downhill icon carries the sign.
			pendienteText.setText(Integer.toString(Math.abs(pendiente)));
			pendienteText.setVisible(false);
			// Slopes from -2 to 2 show neither icon nor number; 3 shows the uphill icon with "3",
			// and -5 shows the downhill icon with "5".
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}
	}

	public void quitarBestTeam() {
		mScene.detachChild(logoBestTeam);
	}

}
