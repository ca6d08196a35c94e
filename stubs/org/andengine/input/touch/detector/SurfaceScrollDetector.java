/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a scroll
 * detector measuring in surface view pixels, as AndEngine's does.
 */
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class SurfaceScrollDetector extends ScrollDetector {

    public SurfaceScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
        super(pScrollDetectorListener);
    }

    @Override
    protected float getX(TouchEvent pTouchEvent) {
        MotionEvent e = pTouchEvent.getMotionEvent();
        // Reads the followed pointer (index 0 if absent); AndEngine's reads the first pointer.
        return e.getX(Math.max(0, e.findPointerIndex(pTouchEvent.getPointerID())));
    }

    @Override
    protected float getY(TouchEvent pTouchEvent) {
        MotionEvent e = pTouchEvent.getMotionEvent();
        return e.getY(Math.max(0, e.findPointerIndex(pTouchEvent.getPointerID())));
    }
}
