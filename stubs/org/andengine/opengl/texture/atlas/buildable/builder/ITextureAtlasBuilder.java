package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

/** Stand-in for AndEngine's ITextureAtlasBuilder: places sources in an atlas. */
public interface ITextureAtlasBuilder<S, A> {
    void build(A pTextureAtlas, ArrayList<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
