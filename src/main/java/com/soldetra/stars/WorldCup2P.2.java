package com.soldetra.stars;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	//---------------------------------------------
	// VALUES
	//---------------------------------------------

	private ZoomCamera mSmoothCamera;

	//constants
	private static final float CAMERA_WIDTH = 1000;
	private static final float CAMERA_HEIGHT = 600;

	private static final float CAMERA_MAXBLEED= 150;


	/**
	 * Center is (500, 300).
	 */
	private static final float CAMERA_CENTER_X = CAMERA_WIDTH* 0.5f;
	private static final float CAMERA_CENTER_Y = CAMERA_HEIGHT * 0.5f;

	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		mSmoothCamera = new ZoomCamera(0,0 , CAMERA_WIDTH, CAMERA_HEIGHT);

		// Bounds reach 150 units past each edge of the 1000x600 view, so the camera can scroll or
		// zoom out to -150..1150 by -150..750.
		mSmoothCamera.setBounds(-CAMERA_MAXBLEED, -CAMERA_MAXBLEED, CAMERA_WIDTH + CAMERA_MAXBLEED , CAMERA_HEIGHT + CAMERA_MAXBLEED);
		mSmoothCamera.setBoundsEnabled(true);
		mSmoothCamera.setCenter(CAMERA_CENTER_X, CAMERA_CENTER_Y);

		EngineOptions eng;	

		// The ratio policy keeps the 5:3 aspect of 1000x600 on any screen.
		eng = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mSmoothCamera);

		// Multi-touch is needed for pinch zoom, which takes two fingers.
		eng.getTouchOptions().setNeedsMultiTouch(true);

		eng.getAudioOptions().setNeedsSound(true);
		eng.getAudioOptions().setNeedsMusic(true);



		return eng;
	}
}
