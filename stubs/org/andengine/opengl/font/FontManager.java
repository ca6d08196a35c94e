/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): fonts need no
 * management here.
 */
package org.andengine.opengl.font;

public class FontManager {
}
