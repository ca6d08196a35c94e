/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): small maths
 * helpers.
 */
package org.andengine.util.math;

public class MathUtils {

    public static float radToDeg(float pRad) {
        return pRad * (180f / (float) Math.PI);
    }

    public static float degToRad(float pDegree) {
        return pDegree * ((float) Math.PI / 180f);
    }

    public static float bringToBounds(float pMinValue, float pMaxValue, float pValue) {
        return Math.max(pMinValue, Math.min(pMaxValue, pValue));
    }
}
