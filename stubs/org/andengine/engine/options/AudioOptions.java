/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): whether the game
 * needs sound and music (there is no audio here).
 */
package org.andengine.engine.options;

public class AudioOptions {

    /**
     * The flag is dropped here; AndEngine keeps it.
     */
    public AudioOptions setNeedsSound(boolean pNeedsSound) {
        return this;
    }

    public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
        return this;
    }
}
