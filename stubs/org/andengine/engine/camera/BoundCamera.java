/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a camera that
 * can be kept within bounds.
 */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

    private boolean mBoundsEnabled;
    private float mBoundsXMin;
    private float mBoundsXMax;
    private float mBoundsYMin;
    private float mBoundsYMax;

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(float pBoundMinX, float pBoundMinY, float pBoundMaxX, float pBoundMaxY) {
        mBoundsXMin = pBoundMinX;
        mBoundsYMin = pBoundMinY;
        mBoundsXMax = pBoundMaxX;
        mBoundsYMax = pBoundMaxY;
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    @Override
    public void setCenter(float pCenterX, float pCenterY) {
        super.setCenter(pCenterX, pCenterY);
        ensureInBounds();
    }

    /** Moves the centre so that the view stays within the bounds (centred if it is wider). */
    protected void ensureInBounds() {
        if (!mBoundsEnabled) {
            return;
        }
        super.setCenter(bound(mBoundsXMin, mBoundsXMax, getWidth(), getCenterX()),
                bound(mBoundsYMin, mBoundsYMax, getHeight(), getCenterY()));
    }

    private static float bound(float pMin, float pMax, float pSize, float pCenter) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}
