/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): an image cut
 * into columns and rows of equal tiles; its size is one tile's.
 */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {

    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(float pWidth, float pHeight, int pTileColumns, int pTileRows) {
        mTileWidth = pWidth / pTileColumns;
        mTileHeight = pHeight / pTileRows;
        mTileCount = pTileColumns * pTileRows;
    }

    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }
}
