/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the engine.
 * While running it steps the game on the main looper, 1/30 s every 33 ms, and passes touches from
 * the surface view to the HUD and the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {

    /**
     * A fixed step on the main looper; AndEngine's engine runs its own update thread and passes
     * the time actually elapsed.
     */
    private static final float STEP_SECONDS = 1f / 30;
    private static final long STEP_MILLIS = 33;

    private final Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mStep = this::onStep;
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final SoundManager mSoundManager = new SoundManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private boolean mRunning;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    // ---- Running ----

    public boolean isRunning() {
        return mRunning;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mStep, STEP_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mStep);
    }

    private void onStep() {
        if (!mRunning) {
            return;
        }
        // Always 1/30 s, however late the step ran; AndEngine measures the elapsed time.
        onUpdate(STEP_SECONDS);
        if (mRunning) {
            mHandler.removeCallbacks(mStep);
            mHandler.postDelayed(mStep, STEP_MILLIS);
        }
    }

    /** One step: the engine's update handlers, the scene, then the camera. */
    protected void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    // ---- Touch: each pointer of the MotionEvent, in scene coordinates, to the HUD then the scene ----

    /** Called by the surface view with its size; touches are dropped while the engine is stopped. */
    public boolean onTouchEvent(MotionEvent pMotionEvent, int pSurfaceWidth, int pSurfaceHeight) {
        if (!mRunning) {
            return false;
        }
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                fireTouchEvent(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN,
                        pSurfaceWidth, pSurfaceHeight);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                fireTouchEvent(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP,
                        pSurfaceWidth, pSurfaceHeight);
                break;
            case MotionEvent.ACTION_CANCEL:
                fireTouchEvent(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_CANCEL,
                        pSurfaceWidth, pSurfaceHeight);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = pMotionEvent.getPointerCount() - 1; i >= 0; i--) {
                    fireTouchEvent(pMotionEvent, i, TouchEvent.ACTION_MOVE, pSurfaceWidth, pSurfaceHeight);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void fireTouchEvent(MotionEvent pMotionEvent, int pPointerIndex, int pAction,
            int pSurfaceWidth, int pSurfaceHeight) {
        float[] scene = mCamera.convertSurfaceToSceneCoordinates(pMotionEvent.getX(pPointerIndex),
                pMotionEvent.getY(pPointerIndex), pSurfaceWidth, pSurfaceHeight);
        TouchEvent touchEvent = TouchEvent.obtain(scene[0], scene[1], pAction,
                pMotionEvent.getPointerId(pPointerIndex), pMotionEvent);
        HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return;
        }
        if (mScene != null) {
            mScene.onSceneTouchEvent(touchEvent);
        }
    }

    // ---- State ----

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
