/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the frame-rate
 * logger; it logs nothing here.
 */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

    @Override
    public void onUpdate(float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }
}
