/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a texture; only
 * atlases implement it.
 */
package org.andengine.opengl.texture;

public interface ITexture {
}
