/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the camera: the
 * part of the scene in view, its HUD and the entity it chases.
 */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {

    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private IEntity mChaseEntity;
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getCenterX() {
        return (mXMin + mXMax) / 2;
    }

    public float getCenterY() {
        return (mYMin + mYMax) / 2;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        float dx = pCenterX - getCenterX();
        float dy = pCenterY - getCenterY();
        mXMin += dx;
        mXMax += dx;
        mYMin += dy;
        mYMax += dy;
    }

    public void offsetCenter(float pX, float pY) {
        setCenter(getCenterX() + pX, getCenterY() + pY);
    }

    /** The size of the view on the screen (1000 by 600 here), whatever the zoom. */
    public float getCameraSceneWidth() {
        return mXMax - mXMin;
    }

    public float getCameraSceneHeight() {
        return mYMax - mYMin;
    }

    /** The size of the part of the scene in view. */
    public float getWidth() {
        return getCameraSceneWidth();
    }

    public float getHeight() {
        return getCameraSceneHeight();
    }

    public float getXMin() {
        return getCenterX() - getWidth() / 2;
    }

    public float getYMin() {
        return getCenterY() - getHeight() / 2;
    }

    public IEntity getChaseEntity() {
        return mChaseEntity;
    }

    public void setChaseEntity(IEntity pChaseEntity) {
        mChaseEntity = pChaseEntity;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
        pHUD.setCamera(this);
    }

    /** One engine step: the HUD's updates, then centre on the chased entity. */
    public void onUpdate(float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            float[] center = mChaseEntity.getSceneCenterCoordinates();
            setCenter(center[0], center[1]);
        }
    }

    /** A point on a surface of the given size (in its pixels) to scene coordinates. */
    public float[] convertSurfaceToSceneCoordinates(float pX, float pY, int pSurfaceWidth,
            int pSurfaceHeight) {
        // Ignores camera rotation, which AndEngine's Camera supports and applies in its coordinate
        // conversions.
        float relativeX = pX / pSurfaceWidth;
        float relativeY = pY / pSurfaceHeight;
        return new float[] {getXMin() + relativeX * getWidth(), getYMin() + relativeY * getHeight()};
    }

    /** A point in scene coordinates to camera (screen) coordinates, 0..1000 by 0..600 here. */
    public float[] convertSceneToCameraSceneCoordinates(float pX, float pY) {
        return new float[] {(pX - getXMin()) * getCameraSceneWidth() / getWidth(),
                (pY - getYMin()) * getCameraSceneHeight() / getHeight()};
    }
}
