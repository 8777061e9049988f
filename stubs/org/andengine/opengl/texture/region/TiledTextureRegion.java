package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: a region cut into columns by rows of tiles. */
public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
                              final float pHeight, final int pTileColumns, final int pTileRows) {
        // Tile counts are ignored here, while AndEngine cuts one region per tile.
        super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
    }
}
