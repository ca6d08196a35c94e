/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a sprite showing
 * one tile of a tiled region; it never animates by itself here.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

    private int mCurrentTileIndex;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** Shows the given tile; a tile the region doesn't have fails, as in AndEngine. */
    public void stopAnimation(int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + getTileCount());
        }
        mCurrentTileIndex = pTileIndex;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public int getTileCount() {
        return ((ITiledTextureRegion) getTextureRegion()).getTileCount();
    }
}
