/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): something placed
 * in a scene: position, parent, update and its centre in the scene.
 */
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    IEntity getParent();

    void setParent(IEntity pEntity);

    /** One engine step; skipped while the entity ignores updates. */
    void onUpdate(float pSecondsElapsed);

    float[] getSceneCenterCoordinates();
}
