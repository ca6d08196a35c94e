/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): how a text is
 * laid out.
 */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

    /**
     * The alignment is not kept; AndEngine lays out the lines by it.
     */
    public TextOptions(HorizontalAlign pHorizontalAlign) {
    }
}
