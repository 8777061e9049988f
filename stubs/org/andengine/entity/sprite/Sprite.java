package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Sprite: a rectangle showing a texture region (not drawn here). */
public class Sprite extends RectangularShape {
    private final TextureRegion mTextureRegion;

    public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
                  final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        // The buffer manager is ignored here; AndEngine's Sprite builds its vertex buffer with it.
        super(pX, pY, pWidth, pHeight);
        this.mTextureRegion = pTextureRegion;
    }

    public TextureRegion getTextureRegion() {
        return this.mTextureRegion;
    }
}
