/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): something placed
 * in a scene: position, parent, update and coordinate conversion.
 */
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    IEntity getParent();

    void setParent(IEntity pEntity);

    /** One engine step; skipped while the entity ignores updates. */
    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

    float[] getSceneCenterCoordinates();
}
