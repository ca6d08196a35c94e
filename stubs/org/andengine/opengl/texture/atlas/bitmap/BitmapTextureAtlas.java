/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a texture atlas;
 * nothing is uploaded.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pTextureOptions) {
    }

    /** Nothing to upload. */
    public void load() {
    }
}
