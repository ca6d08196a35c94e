/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an on-screen
 * stick: a drag on its base moves the knob, and every timeBetweenUpdates seconds the knob values
 * (-1..1, 0 at rest) go to the listener.
 */
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public abstract class BaseOnScreenControl extends HUD {

    private final Sprite mControlBase;
    private final Sprite mControlKnob;
    private final IOnScreenControlListener mOnScreenControlListener;
    private float mControlValueX;
    private float mControlValueY;
    private int mActivePointerID = TouchEvent.INVALID_POINTER_ID;

    public BaseOnScreenControl(float pX, float pY, Camera pCamera,
            ITextureRegion pControlBaseTextureRegion, ITextureRegion pControlKnobTextureRegion,
            float pTimeBetweenUpdates, VertexBufferObjectManager pVertexBufferObjectManager,
            IOnScreenControlListener pOnScreenControlListener) {
        setCamera(pCamera);
        mOnScreenControlListener = pOnScreenControlListener;
        mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
                return onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
        onUpdateControlKnob(0, 0);

        registerTouchArea(mControlBase);
        registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true,
                pTimerHandler -> mOnScreenControlListener.onControlChange(this, mControlValueX, mControlValueY)));
        attachChild(mControlBase);
        attachChild(mControlKnob);
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    public Sprite getControlBase() {
        return mControlBase;
    }

    public Sprite getControlKnob() {
        return mControlKnob;
    }

    public void refreshControlKnobPosition() {
        onUpdateControlKnob(mControlValueX * 0.5f, mControlValueY * 0.5f);
    }

    /** A touch on the base (or, once bound, anywhere) of the pointer that pressed it. */
    protected boolean onHandleControlBaseTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        int pointerID = pSceneTouchEvent.getPointerID();
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                if (mActivePointerID == TouchEvent.INVALID_POINTER_ID || mActivePointerID == pointerID) {
                    mActivePointerID = pointerID;
                    updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
                }
                break;
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_CANCEL:
                if (mActivePointerID == pointerID) {
                    mActivePointerID = TouchEvent.INVALID_POINTER_ID;
                    onUpdateControlKnob(0, 0);
                }
                break;
            default:
                if (mActivePointerID == pointerID) {
                    updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
                }
                break;
        }
        return true;
    }

    private void updateControlKnob(float pTouchAreaLocalX, float pTouchAreaLocalY) {
        float width = mControlBase.getWidth();
        float height = mControlBase.getHeight();
        onUpdateControlKnob(MathUtils.bringToBounds(0, width, pTouchAreaLocalX) / width - 0.5f,
                MathUtils.bringToBounds(0, height, pTouchAreaLocalY) / height - 0.5f);
    }

    /** Knob offset from the base centre, in base sizes (-0.5..0.5); the values are twice that. */
    protected void onUpdateControlKnob(float pRelativeX, float pRelativeY) {
        mControlValueX = 2 * pRelativeX;
        mControlValueY = 2 * pRelativeY;
        mControlKnob.setPosition(
                mControlBase.getX() + (mControlBase.getWidth() - mControlKnob.getWidth()) / 2
                        + pRelativeX * mControlBase.getWidthScaled(),
                mControlBase.getY() + (mControlBase.getHeight() - mControlKnob.getHeight()) / 2
                        + pRelativeY * mControlBase.getHeightScaled());
    }

    public interface IOnScreenControlListener {

        void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
    }
}
