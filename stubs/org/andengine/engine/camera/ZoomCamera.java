/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a bound camera
 * that can zoom: at zoom z it shows 1/z of the scene width and height.
 */
package org.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {

    private float mZoomFactor = 1;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
        ensureInBounds();
    }

    @Override
    public float getWidth() {
        return super.getWidth() / mZoomFactor;
    }

    @Override
    public float getHeight() {
        return super.getHeight() / mZoomFactor;
    }
}
