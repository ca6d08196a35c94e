/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): something
 * updated on every engine step.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
