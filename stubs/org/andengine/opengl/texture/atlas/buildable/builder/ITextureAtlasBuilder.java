/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): packs the
 * sources of a buildable atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<T, A> {

    class TextureAtlasBuilderException extends Exception {

        private static final long serialVersionUID = 1L;
    }
}
