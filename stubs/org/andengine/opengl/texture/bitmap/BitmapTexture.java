package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Stand-in for AndEngine's BitmapTexture: takes its size from the image its opener gives. */
public class BitmapTexture extends Texture {
    /**
     * The manager is ignored and only the bounds are ever read, while AndEngine's BitmapTexture
     * decodes the full image when it is uploaded.
     */
    public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
        this(readSize(pInputStreamOpener));
    }

    private BitmapTexture(final int[] pSize) {
        super(pSize[0], pSize[1]);
    }

    /** Width and height of the image; IOException when the stream can't be opened or holds no image. */
    public static int[] readSize(final IInputStreamOpener pInputStreamOpener) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pInputStreamOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image");
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
