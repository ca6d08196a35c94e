/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): with two
 * pointers down, reports the zoom factor: their distance now over their distance at the start
 * (surface pixels).
 */
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/**
 * Tracks a two-finger pinch: a second pointer landing more than 10 surface pixels from the first
 * starts it, each later move reports the current distance over the starting one, and a lift, a
 * cancel or a move with fewer than two pointers ends it with the last factor. Every event counts
 * as handled.
 */
public class PinchZoomDetector extends BaseDetector {

    private static final float TRIGGER_PINCHZOOM_MINIMUM_DISTANCE = 10;

    private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
    private float mInitialDistance;
    private float mCurrentDistance;
    private boolean mPinchZooming;

    public PinchZoomDetector(IPinchZoomDetectorListener pPinchZoomDetectorListener) {
        mPinchZoomDetectorListener = pPinchZoomDetectorListener;
    }

    public boolean isZooming() {
        return mPinchZooming;
    }

    private float getZoomFactor() {
        return mCurrentDistance / mInitialDistance;
    }

    @Override
    protected boolean onManagedTouchEvent(TouchEvent pSceneTouchEvent) {
        MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mPinchZooming && motionEvent.getPointerCount() >= 2) {
                    mInitialDistance = distance(motionEvent);
                    mCurrentDistance = mInitialDistance;
                    if (mInitialDistance > TRIGGER_PINCHZOOM_MINIMUM_DISTANCE) {
                        mPinchZooming = true;
                        mPinchZoomDetectorListener.onPinchZoomStarted(this, pSceneTouchEvent);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinchZooming) {
                    if (motionEvent.getPointerCount() >= 2) {
                        mCurrentDistance = distance(motionEvent);
                        if (mCurrentDistance > TRIGGER_PINCHZOOM_MINIMUM_DISTANCE) {
                            mPinchZoomDetectorListener.onPinchZoom(this, pSceneTouchEvent, getZoomFactor());
                        }
                    } else {
                        mPinchZooming = false;
                        mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, getZoomFactor());
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPinchZooming) {
                    mPinchZooming = false;
                    mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, getZoomFactor());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    public interface IPinchZoomDetectorListener {

        void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

        void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

        void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent,
                float pZoomFactor);
    }
}
