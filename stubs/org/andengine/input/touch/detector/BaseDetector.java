/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a gesture
 * detector that can be switched off.
 */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public abstract class BaseDetector {

    private boolean mEnabled = true;

    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
    }

    public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
        return mEnabled && onManagedTouchEvent(pSceneTouchEvent);
    }

    protected abstract boolean onManagedTouchEvent(TouchEvent pSceneTouchEvent);
}
