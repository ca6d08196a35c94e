/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a text; its size
 * is estimated from the characters and the font size (half the size a character, one size a line).
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

    private final IFont mFont;
    private CharSequence mText;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    /**
     * Any length is taken here, whereas AndEngine throws when a text made this way is set longer
     * than its first text.
     */
    public void setText(CharSequence pText) {
        mText = pText;
        String[] lines = pText.toString().split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        float size = mFont.getLineHeight();
        setSize(longest * size / 2, lines.length * size);
    }
}
