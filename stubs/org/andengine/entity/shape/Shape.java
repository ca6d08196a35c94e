/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a shape: touch
 * handling and collision tests on its outline in scene coordinates.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {

    public Shape(float pX, float pY) {
        super(pX, pY);
    }

    /** Nothing is drawn. */
    public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        return false;
    }

    /** The outline in scene coordinates: x,y pairs of the corners (two points for a line). */
    protected abstract float[] getSceneVertices();

    /** As AndEngine: the outlines' edges cross, or one outline holds the other's first point.
     *  Anything else, null included, collides with nothing (the game relies on that). */
    public boolean collidesWith(IShape pOtherShape) {
        if (!(pOtherShape instanceof Shape)) {
            return false;
        }
        float[] a = getSceneVertices();
        float[] b = ((Shape) pOtherShape).getSceneVertices();
        return edgesIntersect(a, b) || contains(a, b[0], b[1]) || contains(b, a[0], a[1]);
    }

    private static boolean edgesIntersect(float[] a, float[] b) {
        int edgesA = a.length == 4 ? 1 : a.length / 2;
        int edgesB = b.length == 4 ? 1 : b.length / 2;
        for (int i = 0; i < edgesA; i++) {
            int i2 = (2 * i + 2) % a.length;
            for (int j = 0; j < edgesB; j++) {
                int j2 = (2 * j + 2) % b.length;
                if (linesIntersect(a[2 * i], a[2 * i + 1], a[i2], a[i2 + 1],
                        b[2 * j], b[2 * j + 1], b[j2], b[j2 + 1])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a convex outline of three or more corners holds the point. */
    private static boolean contains(float[] v, float pX, float pY) {
        if (v.length < 6) {
            return false;
        }
        int sum = 0;
        int edges = v.length / 2;
        for (int i = 0; i < edges; i++) {
            int i2 = (2 * i + 2) % v.length;
            sum += relativeCCW(v[2 * i], v[2 * i + 1], v[i2], v[i2 + 1], pX, pY);
        }
        return Math.abs(sum) == edges;
    }

    private static boolean linesIntersect(float x1, float y1, float x2, float y2,
            float x3, float y3, float x4, float y4) {
        return relativeCCW(x1, y1, x2, y2, x3, y3) * relativeCCW(x1, y1, x2, y2, x4, y4) <= 0
                && relativeCCW(x3, y3, x4, y4, x1, y1) * relativeCCW(x3, y3, x4, y4, x2, y2) <= 0;
    }

    /** Which side of the segment (x1,y1)-(x2,y2) the point is on (as java.awt.geom.Line2D). */
    private static int relativeCCW(double x1, double y1, double x2, double y2, double px, double py) {
        x2 -= x1;
        y2 -= y1;
        px -= x1;
        py -= y1;
        double ccw = px * y2 - py * x2;
        if (ccw == 0.0) {
            ccw = px * x2 + py * y2;
            if (ccw > 0.0) {
                px -= x2;
                py -= y2;
                ccw = px * x2 + py * y2;
                if (ccw < 0.0) {
                    ccw = 0.0;
                }
            }
        }
        return ccw < 0.0 ? -1 : (ccw > 0.0 ? 1 : 0);
    }
}
