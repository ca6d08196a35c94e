/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the callback of
 * a TimerHandler.
 */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

    void onTimePassed(TimerHandler pTimerHandler);
}
