/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a pool of
 * vectors; here each one is simply new.
 */
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {

    public static Vector2 obtain(Vector2 pCopyFrom) {
        return new Vector2(pCopyFrom);
    }

    public static Vector2 obtain(float pX, float pY) {
        return new Vector2(pX, pY);
    }

    /**
     * Empty here; AndEngine puts the vector back in its pool for reuse.
     */
    public static void recycle(Vector2 pVector2) {
    }
}
