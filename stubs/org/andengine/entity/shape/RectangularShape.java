/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a shape with a
 * width and a height, turned and scaled about its centre.
 */
package org.andengine.entity.shape;

public abstract class RectangularShape extends Shape implements IAreaShape {

    private float mWidth;
    private float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public float getWidthScaled() {
        return mWidth * getScaleX();
    }

    public float getHeightScaled() {
        return mHeight * getScaleY();
    }

    protected void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    protected float getTransformCenterX() {
        return mWidth / 2;
    }

    @Override
    protected float getTransformCenterY() {
        return mHeight / 2;
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    @Override
    protected float[] getSceneVertices() {
        float[] v = new float[8];
        float[][] corners = {{0, 0}, {mWidth, 0}, {mWidth, mHeight}, {0, mHeight}};
        for (int i = 0; i < 4; i++) {
            float[] p = convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
            v[2 * i] = p[0];
            v[2 * i + 1] = p[1];
        }
        return v;
    }
}
