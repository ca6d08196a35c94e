/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a line segment;
 * its position is its first point. As in AndEngine, collisions use the segment, not the line
 * width.
 */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {

    private final float mDX;
    private final float mDY;

    public Line(float pX1, float pY1, float pX2, float pY2,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // The vertex buffer manager is not used here; AndEngine draws the line from buffers it
        // makes with it.
        super(pX1, pY1);
        mDX = pX2 - pX1;
        mDY = pY2 - pY1;
    }

    public float getX1() {
        return getX();
    }

    public float getY1() {
        return getY();
    }

    public float getX2() {
        return getX() + mDX;
    }

    public float getY2() {
        return getY() + mDY;
    }

    /** Nothing is drawn. */
    public void setLineWidth(float pLineWidth) {
    }

    @Override
    protected float getTransformCenterX() {
        return mDX / 2;
    }

    @Override
    protected float getTransformCenterY() {
        return mDY / 2;
    }

    /** A line has no area to touch. */
    @Override
    public boolean contains(float pX, float pY) {
        return false;
    }

    @Override
    protected float[] getSceneVertices() {
        float[] p1 = convertLocalToSceneCoordinates(0, 0);
        float[] p2 = convertLocalToSceneCoordinates(mDX, mDY);
        return new float[] {p1[0], p1[1], p2[0], p2[1]};
    }
}
