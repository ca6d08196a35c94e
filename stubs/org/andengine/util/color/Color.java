/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an RGBA colour.
 */
package org.andengine.util.color;

public class Color {

    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color RED = new Color(1, 0, 0);
    public static final Color YELLOW = new Color(1, 1, 0);
    public static final Color GREEN = new Color(0, 1, 0);
    public static final Color BLUE = new Color(0, 0, 1);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    /**
     * No alpha is kept here; AndEngine's Color also holds an alpha, opaque unless set.
     */
    public Color(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public Color(Color color) {
        this(color.mRed, color.mGreen, color.mBlue);
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) {
            return false;
        }
        Color c = (Color) o;
        return c.mRed == mRed && c.mGreen == mGreen && c.mBlue == mBlue;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(mRed) * 961 + Float.hashCode(mGreen) * 31 + Float.hashCode(mBlue);
    }
}
