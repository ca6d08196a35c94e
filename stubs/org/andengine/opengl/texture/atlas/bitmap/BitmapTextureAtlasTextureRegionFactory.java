/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): makes texture
 * regions from images in the assets; only the image bounds are read, to size the region.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
            Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        // The atlas and position go unused here; AndEngine places the image in the atlas at that
        // position.
        return new TextureRegion(size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(
            BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, Context pContext,
            String pAssetPath, int pTileColumns, int pTileRows) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        // The atlas goes unused here; AndEngine adds the image to it for the builder to pack.
        return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
    }

    /** Width and height of an image in the assets; a missing or unreadable image fails loudly. */
    private static int[] readImageSize(Context pContext, String pPath) {
        byte[] bytes;
        try (InputStream in = pContext.getAssets().open(pPath)) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset: " + pPath, e);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            return new int[] {options.outWidth, options.outHeight};
        }
        throw new IllegalStateException("Cannot read the size of asset: " + pPath);
    }
}
