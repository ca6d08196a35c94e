/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an outlined
 * font; it only keeps its size.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class StrokeFont extends Font {

    public StrokeFont(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
            boolean pAntiAlias, Color pColor, float pStrokeWidth, Color pStrokeColor) {
        this(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor, pStrokeWidth,
                pStrokeColor, false);
    }

    public StrokeFont(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
            boolean pAntiAlias, Color pColor, float pStrokeWidth, Color pStrokeColor,
            boolean pStrokeOnly) {
        super(pFontManager, pSize);
    }
}
