/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a scene fixed to
 * the camera: its entities and touches are in camera (screen) coordinates, 0..1000 by 0..600 here.
 */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {

    private Camera mCamera;

    public CameraScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }

    /** Takes a touch in scene coordinates and handles it in camera coordinates. */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Unlike AndEngine, which returns false when no camera is set, a null camera here throws.
        float[] c = mCamera.convertSceneToCameraSceneCoordinates(pSceneTouchEvent.getX(),
                pSceneTouchEvent.getY());
        return super.onSceneTouchEvent(TouchEvent.obtain(c[0], c[1], pSceneTouchEvent.getAction(),
                pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getMotionEvent()));
    }
}
