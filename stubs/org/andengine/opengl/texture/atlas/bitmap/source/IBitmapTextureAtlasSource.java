/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a bitmap source
 * of an atlas; only used as a type argument.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
