/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the screen
 * orientation of the engine options.
 */
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * AndEngine has more values.
     */
    LANDSCAPE_FIXED
}
