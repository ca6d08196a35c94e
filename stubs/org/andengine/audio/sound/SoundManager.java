/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the sound
 * manager; there is no audio device here.
 */
package org.andengine.audio.sound;

/**
 * Empty here, with no SoundPool behind it.
 */
public class SoundManager {
}
