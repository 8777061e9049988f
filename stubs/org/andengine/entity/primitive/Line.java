package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Line: from its position (the first point) to the second point. */
public class Line extends Entity {
    private final float mX2;
    private final float mY2;
    private final float mLineWidth;

    public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth,
                final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1);
        this.mX2 = pX2;
        this.mY2 = pY2;
        this.mLineWidth = pLineWidth;
    }
}
