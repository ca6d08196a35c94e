/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the atlas
 * packer; nothing is packed here.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<T, A> implements ITextureAtlasBuilder<T, A> {

    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing,
            int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
    }
}
