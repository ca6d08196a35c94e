/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): what the game
 * asks of the engine; only its camera is used here.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            IResolutionPolicy pResolutionPolicy, Camera pCamera) {
        // The other arguments, which AndEngine stores, are dropped.
        mCamera = pCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
