/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): whether the game
 * needs multi-touch (all pointers are always delivered here).
 */
package org.andengine.engine.options;

public class TouchOptions {

    public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
        return this;
    }
}
