package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the sources, largest first, by
 * splitting the free space of the atlas as a binary tree; a source that fits nowhere fails the build.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, A> {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
        this.mBorderSpacing = pBorderSpacing;
        this.mSourceSpacing = pSourceSpacing;
        this.mSourcePadding = pSourcePadding;
    }

    @Override
    public void build(final A pTextureAtlas, final ArrayList<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final ArrayList<S> sources = new ArrayList<>(pTextureAtlasSources);
        // Sorts by area, largest first, whereas AndEngine's builder sorts by width and then by
        // height, so the two can place the same sources differently.
        sources.sort((a, b) -> Integer.compare(b.getTextureWidth() * b.getTextureHeight(), a.getTextureWidth() * a.getTextureHeight()));
        // The spacing goes after each source, so the free space is that much larger than the atlas.
        final Node root = new Node(this.mBorderSpacing, this.mBorderSpacing,
                pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing,
                pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
        for (final S source : sources) {
            final Node node = root.insert(source.getTextureWidth() + 2 * this.mSourcePadding + this.mSourceSpacing,
                    source.getTextureHeight() + 2 * this.mSourcePadding + this.mSourceSpacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("A source of " + source.getTextureWidth() + "x"
                        + source.getTextureHeight() + " does not fit in the atlas");
            }
            source.setTexturePosition(node.mX + this.mSourcePadding, node.mY + this.mSourcePadding);
        }
    }

    private static final class Node {
        final int mX, mY, mWidth, mHeight;
        Node mFirst, mSecond;
        boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (this.mFirst != null) {
                final Node node = this.mFirst.insert(pWidth, pHeight);
                return node != null ? node : this.mSecond.insert(pWidth, pHeight);
            }
            if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight) {
                this.mUsed = true;
                return this;
            }
            // Split along the side with more space left over.
            if (this.mWidth - pWidth > this.mHeight - pHeight) {
                this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            } else {
                this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mFirst.insert(pWidth, pHeight);
        }
    }
}
