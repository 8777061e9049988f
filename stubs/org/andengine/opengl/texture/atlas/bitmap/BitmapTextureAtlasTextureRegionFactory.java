package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: adds an asset image to an
 * atlas and returns its region, placed when the atlas is built. An asset that can't be read is
 * logged and counts as empty.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager,
                                                final String pAssetPath) {
        final int[] size = readSize(pAssetManager, pAssetPath);
        final TextureRegion region = new TextureRegion(pAtlas, 0, 0, size[0], size[1]);
        pAtlas.addTextureAtlasSource(new AssetSource(size, region));
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager,
                                                          final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final int[] size = readSize(pAssetManager, pAssetPath);
        final TiledTextureRegion region = new TiledTextureRegion(pAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
        pAtlas.addTextureAtlasSource(new AssetSource(size, region));
        return region;
    }

    private static int[] readSize(final AssetManager pAssetManager, final String pAssetPath) {
        try {
            // The path is opened exactly as given, while AndEngine's factory prefixes it with the
            // base path set through setAssetBasePath.
            return BitmapTexture.readSize(() -> pAssetManager.open(pAssetPath));
        } catch (final IOException e) {
            Debug.e(e);
            return new int[] {0, 0};
        }
    }

    /**
     * Only the size and position pass through this source, while AndEngine's asset source also
     * decodes the image into the atlas when it loads.
     */
    private static final class AssetSource implements IBitmapTextureAtlasSource {
        private final int[] mSize;
        private final TextureRegion mRegion;

        AssetSource(final int[] pSize, final TextureRegion pRegion) {
            this.mSize = pSize;
            this.mRegion = pRegion;
        }

        @Override
        public int getTextureWidth() {
            return this.mSize[0];
        }

        @Override
        public int getTextureHeight() {
            return this.mSize[1];
        }

        @Override
        public void setTexturePosition(final int pTextureX, final int pTextureY) {
            this.mRegion.setTexturePosition(pTextureX, pTextureY);
        }
    }
}
