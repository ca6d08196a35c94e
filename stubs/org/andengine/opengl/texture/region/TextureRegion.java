/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a region of a
 * texture, known here only by its size.
 */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {

    private final float mWidth;
    private final float mHeight;

    public TextureRegion(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
