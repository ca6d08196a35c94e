/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a font, known
 * here only by its size.
 */
package org.andengine.opengl.font;

public interface IFont {

    /** The height of a line of text, in pixels. */
    float getLineHeight();
}
