/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an entity keeps
 * its state (position, rotation, scale, colour, alpha, visibility, parent, children, update
 * handlers); nothing is drawn.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    private float mX;
    private float mY;
    private float mRotation;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    // ---- Position, rotation, scale (rotation and scale are about the transform centre) ----

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setPosition(IEntity pOtherEntity) {
        setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    /** The local point that rotation and scale keep in place (a shape's centre). */
    protected float getTransformCenterX() {
        // AndEngine keeps separate, settable rotation and scale centres; here one fixed point
        // serves both.
        return 0;
    }

    protected float getTransformCenterY() {
        return 0;
    }

    // ---- Colour, alpha, visibility ----

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public Color getColor() {
        return new Color(mRed, mGreen, mBlue);
    }

    /** As in AndEngine, a Color is opaque, so this also sets alpha to 1. */
    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), 1);
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    // ---- Parent and children ----

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    // ---- Updates ----

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs the update handlers, then the children; ones removed meanwhile are skipped. */
    protected void onManagedUpdate(float pSecondsElapsed) {
        // No entity modifiers run here, unlike AndEngine, which steps them alongside the update
        // handlers.
        if (!mUpdateHandlers.isEmpty()) {
            for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
                if (mUpdateHandlers.contains(handler)) {
                    handler.onUpdate(pSecondsElapsed);
                }
            }
        }
        if (!mChildren.isEmpty()) {
            for (IEntity child : mChildren.toArray(new IEntity[0])) {
                if (child.getParent() == this) {
                    child.onUpdate(pSecondsElapsed);
                }
            }
        }
    }

    // ---- Coordinates: local -> parent is scale and rotation about the centre, then position ----

    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] point = {pX, pY};
        for (IEntity e = this; e != null; e = e.getParent()) {
            ((Entity) e).localToParent(point);
        }
        return point;
    }

    public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY) {
        List<Entity> chain = new ArrayList<>();
        for (IEntity e = this; e != null; e = e.getParent()) {
            chain.add(0, (Entity) e);
        }
        float[] point = {pSceneX, pSceneY};
        for (Entity e : chain) {
            e.parentToLocal(point);
        }
        return point;
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return convertLocalToSceneCoordinates(getTransformCenterX(), getTransformCenterY());
    }

    private void localToParent(float[] p) {
        float cx = getTransformCenterX();
        float cy = getTransformCenterY();
        float dx = (p[0] - cx) * mScaleX;
        float dy = (p[1] - cy) * mScaleY;
        double rad = Math.toRadians(mRotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        p[0] = mX + cx + dx * cos - dy * sin;
        p[1] = mY + cy + dx * sin + dy * cos;
    }

    private void parentToLocal(float[] p) {
        float cx = getTransformCenterX();
        float cy = getTransformCenterY();
        float dx = p[0] - mX - cx;
        float dy = p[1] - mY - cy;
        double rad = Math.toRadians(mRotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        p[0] = cx + (dx * cos + dy * sin) / mScaleX;
        p[1] = cy + (-dx * sin + dy * cos) / mScaleY;
    }
}
