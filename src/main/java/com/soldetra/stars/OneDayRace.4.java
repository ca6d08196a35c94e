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
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class OneDayRace extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	private ZoomCamera mSmoothCamera;
	private Scene mScene;
	private Sprite backmenu, clasi, hudPendienteBajando,
			hudPendienteSubiendo;
	private Sprite full;
	private ITextureRegion fullTextureRegion;
	private ITextureRegion backmenuTextureRegion;
	private CameraScene mPauseScene;
	private ITextureRegion mPausedTextureRegion;
	private PinchZoomDetector mPinchZoomDetector;
	private SurfaceScrollDetector mScrollDetector;
	private float mPinchZoomStartedCameraZoomFactor;
	Rectangle reset;
	// HUD que contiene los botones
	HUD hud = new HUD();
	private PhysicsWorld mPhysicsWorld;
	Etapas etapa;
	AnimatedSprite logo1V, logo2V, logo3V;
	AnimatedSprite logo1Y, logo2Y, logo3Y;
	Text ciclista1V;
	Text ciclista2V;
	Text ciclista3V;
	Text ciclista1Y;
	Text ciclista2Y;
	Text ciclista3Y;
	Text pendienteText;

	AnimatedSprite logoBestTeam;

	Jugador[] locales;
	Jugador[] visitantes;
	private AnimatedSprite[] casa, fuera, fuera2;

	Jugador[] locales2;
	Jugador[] visitantes2;
	private AnimatedSprite[] casa2;

	Jugador[] visitantes3;
	private AnimatedSprite[] fuera3;
	AnalogOnScreenControl analogOnScreenControl;

	SharedPreferences prefs;
	boolean musica = true;
	boolean activadaClasificacion = false;
	int terrain = 0;
	int minutos = 0;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		// Dividing by the zoom keeps the view under the finger. At zoom 2 a 100 px drag moves the
		// centre 50 units.
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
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
		// The stick follows the chip on screen, so it must be repositioned once the camera stops.
		colocarStick();

	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pSceneTouchEvent) {
		// Chips of the current turn are removed and all scene touch areas cleared, so no chip can
		// be touched while zooming. onFinishPinch puts them back.
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera
				.getZoomFactor();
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

		this.mSmoothCamera
				.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
						* pZoomFactor);

	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {

		// Zoom is clamped to 0.5..1.8 only when the pinch ends, so it may leave that range during
		// the gesture. Start 1.2 with factor 2 shows 2.4, then settles at 1.8.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(.5f,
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

	boolean enZoom = false;

	/**
	 * Index of the selected chip in each team's sprite array.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;

	boolean jugando = false;
	/**
	 * Turn 1 uses casa/locales, 2 fuera/visitantes, 3 casa2/locales2, 4 fuera2/visitantes2, 5
	 * fuera3/visitantes3.
	 */
	int turno = 1;

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Touches are consumed only during play. Returning false otherwise lets them through.
		if (this.jugando) {

			/** Si zoom, no podemos Scrollear. */

			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// Every event goes to the pinch detector first. Scrolling is disabled while zooming
			// and re-enabled only on a new action down, so a finger left over from a pinch does
			// not scroll.
			if (this.mPinchZoomDetector.isZooming()) {

				this.mScrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {

					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else {
			return false;

		}
		return true;

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(this.mSmoothCamera);
		// Centres the pause image in the 1000x600 view. A 200 wide region gives left 400.
		float left = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
		float top = (600 - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(left, top,
				this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);

		this.mPauseScene.setBackgroundEnabled(false);

		this.mScene = new Scene();
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		this.mSmoothCamera.setHUD(this.hud);
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene.setOnSceneTouchListener(this);
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Register Scroll and Pinch Zoom Detectors
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mPinchZoomDetector = new PinchZoomDetector(this);
		// With no stored values: music on, terrain 0, zero minutes.
		prefs = getSharedPreferences("ParamsFormulaMachine",
				getApplicationContext().MODE_PRIVATE);
		musica = prefs.getBoolean("musica", true);
		terrain = prefs.getInt("terrain", 0);
		minutos = prefs.getInt("tiempoPartido", 0);
		etapa = new Etapas(0, 5, 2);
		initMenu();
		return this.mScene;
	}
	
	
	/**
	 * Detaching and attaching again makes the zoom button the last HUD child, so it is drawn on
	 * top. Its touch area is registered again because quitarToqueZoom may have removed it.
	 */
	private void registrarToqueZoom() {
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		colocarStick();

	}

	/**
	 * The zoom button stays hidden until a pinch finishes. A 256x256 sprite at scale 0.2 is drawn
	 * near the top right.
	 */
	private void crearZoom() {
		int distdesplX = 840, distdesplY = -10;
		full = new Sprite(distdesplX, distdesplY, 256, 256, fullTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					quitarToqueZoom();
				}
				return true; // manejado el toque aqui, no ejecutes nada mas
			}
		};
		full.setAlpha(0.8f);
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);

	}

	
	private void quitarToqueZoom() {

		// The button is hidden only if the view was actually zoomed. Either way the zoom returns
		// to 1 and, for turns 1 to 4, the camera centres on the selected chip.
		if (this.mSmoothCamera.getZoomFactor() != 1) {
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}

		this.mSmoothCamera.setZoomFactor(1);
		if (turno == 1)
			this.mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),
					casa[chapaSelectCasa].getY());
		if (turno == 2)
			this.mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),
					fuera[chapaSelectFuera].getY());
		if (turno == 3)
			this.mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),
					casa2[chapaSelectCasa2].getY());
		if (turno == 4)
			this.mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),
					fuera2[chapaSelectFuera2].getY());

		colocarStick();
	}

	/**
	 * Places the analog stick over the selected chip of the current turn, in screen units. The
	 * (32,32) local point is the chip's pivot. With zoom 1, camera centre (500,300) and an
	 * unrotated chip the result is (0,0), so the offset comes only from camera movement, zoom and
	 * rotation.
	 */
	private void colocarStick() {
		float Xmov, Ymov, Xpos, Ypos;
		Xmov = this.mSmoothCamera.getCenterX()
				* this.mSmoothCamera.getZoomFactor();
		Ymov = this.mSmoothCamera.getCenterY()
				* this.mSmoothCamera.getZoomFactor();
		// 500 and 300 are half of the 1000x600 view. Centre 600 at zoom 1 gives Xmov -100.
		Xmov = 500 - Xmov;
		Ymov = 300 - Ymov;
		float posicionChapa[];
		if (turno == 1)
			posicionChapa = casa[chapaSelectCasa]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 2)
			posicionChapa = fuera[chapaSelectFuera]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 3)
			posicionChapa = casa2[chapaSelectCasa2]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 4)
			posicionChapa = fuera2[chapaSelectFuera2]
					.convertLocalToSceneCoordinates(32, 32);
		else
			posicionChapa = fuera3[chapaSelectFuera3]
					.convertLocalToSceneCoordinates(32, 32);

		Xpos = posicionChapa[0] * mSmoothCamera.getZoomFactor();
		Ypos = posicionChapa[1] * mSmoothCamera.getZoomFactor();
		analogOnScreenControl.setPosition(0, 0);

		if (turno == 1)
			analogOnScreenControl.setPosition(Xpos - casa[chapaSelectCasa].getX()
					+ Xmov - 32, Ypos - casa[chapaSelectCasa].getY() + Ymov - 32);
		if (turno == 2)
			analogOnScreenControl.setPosition(Xpos - fuera[chapaSelectFuera].getX()
					+ Xmov - 32, Ypos - fuera[chapaSelectFuera].getY() + Ymov - 32);
		if (turno == 3)
			analogOnScreenControl.setPosition(Xpos - casa2[chapaSelectCasa2].getX()
					+ Xmov - 32, Ypos - casa2[chapaSelectCasa2].getY() + Ymov - 32);
		if (turno == 4)
			analogOnScreenControl.setPosition(Xpos - fuera2[chapaSelectFuera2].getX()
					+ Xmov - 32, Ypos - fuera2[chapaSelectFuera2].getY() + Ymov
					- 32);
		if (turno == 5)
			analogOnScreenControl.setPosition(Xpos - fuera3[chapaSelectFuera3].getX()
					+ Xmov - 32, Ypos - fuera3[chapaSelectFuera3].getY() + Ymov
					- 32);
	}



	private void quitarTunel() {

	}

	private void crearBotonesBack() {
		backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Action down only stops the chase and resets physics. The app exits on action up.
				if (pSceneTouchEvent.isActionDown()) {

					this.setAlpha(0.8f);

					mSmoothCamera.setChaseEntity(null);

					reproducirSonido(11, 0.1f);
					mPhysicsWorld.clearForces();
					mPhysicsWorld.reset();
					System.gc();

					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1.0f);
					volverMenuInit();

				}
				return false;
			}
		};
		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);
	}

	/**
	 * Detiene el motor y cierra la aplicacion
	 */
	private void volverMenuInit() {
		if (jugando) {
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();
		mScene.setIgnoreUpdate(true);

		if (this.mEngine != null && this.mEngine.isRunning())
			this.mEngine.stop();
		// Ends the whole process, not just this activity.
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
			// The slope shown belongs to the next objective (posObjetivo + 1), which must lie
			// inside getObjetivos(). Only slopes beyond ±2 show an icon. The text shows the
			// magnitude, so -5 shows the downhill icon and "5".
			int pend = 0;
			if (turno == 1)
				pend = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 2)
				pend = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 3)
				pend = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 4)
				pend = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 5)
				pend = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();

			pendienteText.setText(Integer.toString(Math.abs(pend)));
			pendienteText.setVisible(false);
			if (pend > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pend < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}

		}

	}

	public void quitarBestTeam() {
		mScene.detachChild(logoBestTeam);
	}
}
