/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a scene: its
 * entities, update handlers, touch areas, touch listener, background and child scene.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scene extends Entity {

    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mOnAreaTouchTraversalBackToFront = true;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    public Scene() {
    }

    // ---- Touch areas and listener ----

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        mTouchAreaBindings.values().remove(pTouchArea);
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mTouchAreaBindings.clear();
    }

    public List<ITouchArea> getTouchAreas() {
        return mTouchAreas;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    /** After a down taken by an area, that pointer's moves and up go to the same area. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
        if (!pEnabled) {
            mTouchAreaBindings.clear();
        }
    }

    /** The last registered area is asked first (the default asks the first registered first). */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalBackToFront = false;
    }

    // ---- Background ----

    /** Nothing is drawn. */
    public void setBackground(IBackground pBackground) {
    }

    /**
     * Ignored here, as nothing is drawn; in AndEngine it turns the drawing of the background on or
     * off.
     */
    public void setBackgroundEnabled(boolean pEnabled) {
    }

    // ---- Child scene ----

    public void setChildScene(Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    /** With modal update, this scene's own updates stop while the child is set; with modal touch,
     *  touches the child doesn't take go no further. */
    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate,
            boolean pModalTouch) {
        // pModalDraw is ignored, as nothing is drawn; in AndEngine it keeps this scene from
        // drawing while the child is set.
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    // ---- Update ----

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    // ---- Touch dispatch, as AndEngine: bound area, child scene, areas, then the listener ----

    /** Handles a touch given in this scene's coordinates; true if something took it. */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        int pointerID = pSceneTouchEvent.getPointerID();
        boolean isActionDown = pSceneTouchEvent.isActionDown();
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();

        if (!isActionDown && mTouchAreaBindingOnActionDownEnabled) {
            ITouchArea bound = mTouchAreaBindings.get(pointerID);
            if (bound != null) {
                if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                    mTouchAreaBindings.remove(pointerID);
                }
                if (onAreaTouchEvent(pSceneTouchEvent, x, y, bound)) {
                    return true;
                }
            }
        }

        Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            } else if (mChildSceneModalTouch) {
                return false;
            }
        }

        ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = 0; i < areas.length; i++) {
            ITouchArea area = areas[mOnAreaTouchTraversalBackToFront ? i : areas.length - 1 - i];
            if (mTouchAreas.contains(area) && area.contains(x, y)
                    && onAreaTouchEvent(pSceneTouchEvent, x, y, area)) {
                if (mTouchAreaBindingOnActionDownEnabled && isActionDown) {
                    mTouchAreaBindings.put(pointerID, area);
                }
                return true;
            }
        }

        return mOnSceneTouchListener != null
                && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private static boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, float pX, float pY,
            ITouchArea pTouchArea) {
        float[] local = pTouchArea.convertSceneToLocalCoordinates(pX, pY);
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
