package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's RectangularShape: an entity with a width and height whose scaled
 * bounds, in scene coordinates, answer contains and collidesWith.
 */
public class RectangularShape extends Entity implements ITouchArea {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    /** Left, top, right, bottom of the scaled shape in scene coordinates. */
    private float[] getSceneBounds() {
        // Only two corners are mapped, so the bounds always form an axis-aligned box. A rotated
        // shape is therefore tested as the box of those two corners, unlike AndEngine, which tests
        // the rotated rectangle itself.
        final float[] a = this.convertLocalToSceneCoordinates(0, 0);
        final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
        return new float[] {Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])};
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] bounds = this.getSceneBounds();
        return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3]
                && bounds[2] > bounds[0] && bounds[3] > bounds[1];
    }

    public boolean collidesWith(final RectangularShape pOtherShape) {
        final float[] a = this.getSceneBounds();
        final float[] b = pOtherShape.getSceneBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
