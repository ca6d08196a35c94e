/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a font; no
 * glyphs are made, it only keeps its size.
 */
package org.andengine.opengl.font;

public class Font implements IFont {

    private final float mSize;

    public Font(FontManager pFontManager, float pSize) {
        mSize = pSize;
    }

    /** Nothing to upload. */
    public void load() {
    }

    @Override
    public float getLineHeight() {
        // The size itself; AndEngine measures it from the font metrics.
        return mSize;
    }
}
