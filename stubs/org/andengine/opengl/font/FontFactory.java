/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): makes fonts;
 * they need no files.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {

    public static Font create(FontManager pFontManager, TextureManager pTextureManager,
            int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize) {
        // Typeface and texture size go unused here, unlike AndEngine, which draws the glyphs onto
        // a texture of that size.
        return new Font(pFontManager, pSize);
    }
}
