/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a sound effect;
 * there is no audio device, so it plays nothing.
 */
package org.andengine.audio.sound;

public class Sound {

    /**
     * Plays nothing, unlike AndEngine's Sound.
     */
    public void play() {
    }

    public void setVolume(float pVolume) {
    }

    public void setLooping(boolean pLooping) {
    }
}
