/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a region of a
 * texture, known here only by its size.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

    float getWidth();

    float getHeight();
}
