/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an analog stick:
 * the knob stays within a circle (values of length at most 1); a press released without moving is
 * a click.
 */
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {

    /** How far (local pixels) a press may wander and still count as a click. */
    private static final float CLICK_MAXIMUM_DISTANCE = 10;

    private final IAnalogOnScreenControlListener mListener;
    private boolean mClickPossible;
    private float mDownX;
    private float mDownY;

    public AnalogOnScreenControl(float pX, float pY, Camera pCamera,
            ITextureRegion pControlBaseTextureRegion, ITextureRegion pControlKnobTextureRegion,
            float pTimeBetweenUpdates, VertexBufferObjectManager pVertexBufferObjectManager,
            IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
        super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion,
                pTimeBetweenUpdates, pVertexBufferObjectManager, pAnalogOnScreenControlListener);
        mListener = pAnalogOnScreenControlListener;
    }

    @Override
    protected boolean onHandleControlBaseTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            mClickPossible = true;
            mDownX = pTouchAreaLocalX;
            mDownY = pTouchAreaLocalY;
        } else if (Math.hypot(pTouchAreaLocalX - mDownX, pTouchAreaLocalY - mDownY) > CLICK_MAXIMUM_DISTANCE) {
            mClickPossible = false;
        }
        boolean handled = super.onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // A click here needs only a release near the press point, however long the press was held;
        // AndEngine's own click detection instead counts a press only if it is released soon after
        // it went down.
        if (pSceneTouchEvent.isActionUp() && mClickPossible) {
            mClickPossible = false;
            mListener.onControlClick(this);
        }
        return handled;
    }

    @Override
    protected void onUpdateControlKnob(float pRelativeX, float pRelativeY) {
        if (pRelativeX * pRelativeX + pRelativeY * pRelativeY <= 0.25f) {
            super.onUpdateControlKnob(pRelativeX, pRelativeY);
        } else {
            double angle = Math.atan2(pRelativeY, pRelativeX);
            super.onUpdateControlKnob((float) Math.cos(angle) * 0.5f, (float) Math.sin(angle) * 0.5f);
        }
    }

    public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {

        void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
    }
}
