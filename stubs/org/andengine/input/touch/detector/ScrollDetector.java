/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): follows one
 * pointer and reports how far it moved since the last report, once it has moved more than 10
 * units.
 */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Follows the first pointer that goes down and ignores others until it lifts or is cancelled. Once
 * a move carries it more than 10 units on an axis from the down point, each move reports its step
 * from the last report, and a lift reports the remainder.
 */
public class ScrollDetector extends BaseDetector {

    private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

    private final IScrollDetectorListener mScrollDetectorListener;
    private int mPointerID = TouchEvent.INVALID_POINTER_ID;
    private boolean mTriggering;
    private float mLastX;
    private float mLastY;

    public ScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
        mScrollDetectorListener = pScrollDetectorListener;
    }

    /** The touch position this detector measures; here in the receiver's coordinates. */
    protected float getX(TouchEvent pTouchEvent) {
        return pTouchEvent.getX();
    }

    protected float getY(TouchEvent pTouchEvent) {
        return pTouchEvent.getY();
    }

    @Override
    protected boolean onManagedTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = getX(pSceneTouchEvent);
        float y = getY(pSceneTouchEvent);
        int pointerID = pSceneTouchEvent.getPointerID();
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                // A down of the followed pointer means its up was missed (e.g. while disabled).
                if (mPointerID != TouchEvent.INVALID_POINTER_ID && mPointerID != pointerID) {
                    return false;
                }
                mPointerID = pointerID;
                mTriggering = false;
                mLastX = x;
                mLastY = y;
                return true;
            case TouchEvent.ACTION_MOVE: {
                if (mPointerID != pointerID) {
                    return false;
                }
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (mTriggering || Math.abs(dx) > TRIGGER_SCROLL_MINIMUM_DISTANCE
                        || Math.abs(dy) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
                    if (mTriggering) {
                        mScrollDetectorListener.onScroll(this, pointerID, dx, dy);
                    } else {
                        mTriggering = true;
                        mScrollDetectorListener.onScrollStarted(this, pointerID, dx, dy);
                    }
                    mLastX = x;
                    mLastY = y;
                }
                return true;
            }
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_CANCEL:
                if (mPointerID == pointerID) {
                    if (mTriggering) {
                        mScrollDetectorListener.onScrollFinished(this, pointerID, x - mLastX, y - mLastY);
                    }
                    mPointerID = TouchEvent.INVALID_POINTER_ID;
                    mTriggering = false;
                }
                return true;
            default:
                return false;
        }
    }

    public interface IScrollDetectorListener {

        void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX,
                float pDistanceY);

        void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX,
                float pDistanceY);

        void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX,
                float pDistanceY);
    }
}
