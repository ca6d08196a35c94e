/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): logs errors
 * through android.util.Log.
 */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

    private static final String TAG = "AndEngine";

    public static void e(Throwable pThrowable) {
        Log.e(TAG, "", pThrowable);
    }

    public static void e(String pMessage, Throwable pThrowable) {
        Log.e(TAG, pMessage, pThrowable);
    }
}
