/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): something in a
 * scene that can be touched.
 */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

    /** Whether the point, in the coordinates of the area's scene, lies on the area. */
    boolean contains(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
