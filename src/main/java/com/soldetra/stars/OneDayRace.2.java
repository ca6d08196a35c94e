package com.soldetra.stars;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/*
 * Engine setup and loading of the racetrack grass textures, one texture per track stage.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
	PinchZoomDetector.IPinchZoomDetectorListener {
	
////////// Textures /////////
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
	
	private ZoomCamera mSmoothCamera;
	
	public EngineOptions onCreateEngineOptions() {
		
		this.mSmoothCamera = new ZoomCamera(0, 0, 1000, 600);
		// Bounds reach 150 units past every edge of the 1000x600 view, so panning can show a
		// margin beyond the track but no further.
		this.mSmoothCamera.setBounds(-150, -150, 1050, 750);
		this.mSmoothCamera.setBoundsEnabled(true);
		// Starts centred on the 1000x600 view, at half its width and height.
		this.mSmoothCamera.setCenter(500, 300);
		// The ratio policy keeps the 1000:600 aspect ratio on any screen, matching the camera
		// size.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1000,600), mSmoothCamera);
		// Multi-touch is needed for the two-finger pinch zoom this activity listens for.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;
	}
	
	/**
	 * Builds and loads only the grass texture for the given stage, so a single 2000x1200 texture
	 * is created per call.
	 */
	private void arrancaCespedes(int etapa){
		
		switch (etapa) {
		case 1:
			// The 2000x1200 atlas is twice the camera size in each axis; the stage image is placed
			// at 0,0 and must fit inside it.
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "circuito1.png", 0, 0);
			// The region refers to this atlas, so it is only usable for drawing once the atlas has
			// been loaded.
			cesped1Texture.load();
			break;
			
		case 2:
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped2Texture, this, "circuito2.png", 0, 0);
			cesped2Texture.load();
			break;
			
		case 3:
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped3Texture, this, "circuito3.png", 0, 0);
			cesped3Texture.load();
			break;
			
		case 4:
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped4Texture, this, "circuito4.png", 0, 0);
			cesped4Texture.load();
			break;
			
		case 5:
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped5Texture, this, "circuito5.png", 0, 0);
			cesped5Texture.load();
			break;
			
		case 6:
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped6Texture, this, "circuito6.png", 0, 0);
			cesped6Texture.load();
			break;
			
		case 7:
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped7Texture, this, "circuito7.png", 0, 0);
			cesped7Texture.load();
			break;
			
		case 8:
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped8Texture, this, "circuito8.png", 0, 0);
			cesped8Texture.load();
			break;
			
		case 9:
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped9Texture, this, "circuito9.png", 0, 0);
			cesped9Texture.load();
			break;

		// A stage outside 1 to 9 loads nothing and leaves every grass texture field as it was,
		// possibly null.
		default:
			break;
		}
	}

	
}
