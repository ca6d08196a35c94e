/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): texture
 * filtering options; nothing is uploaded.
 */
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions BILINEAR = new TextureOptions();
}
