/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): makes sounds; no
 * sound file is read (none exist), so each is a silent Sound.
 */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    public static void setAssetBasePath(String pAssetBasePath) {
    }

    /** Declares IOException as AndEngine does; this stand-in never throws it. */
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
            String pAssetPath) throws IOException {
        // AndEngine reads the sound file here; this reads none.
        return new Sound();
    }
}
