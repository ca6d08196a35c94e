/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): physics
 * constants.
 */
package org.andengine.extension.physics.box2d.util.constants;

public class PhysicsConstants {

    /** Pixels in a metre of the physics world. */
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
