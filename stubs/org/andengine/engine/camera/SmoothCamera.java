package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's SmoothCamera: a view of the scene, width by height, about a centre.
 * Each update it follows its chase entity, moving its centre at most its max velocity, and keeps
 * the whole view inside its bounds when they are enabled. It also updates its HUD.
 */
public class SmoothCamera {
    private final float mWidth;
    private final float mHeight;
    private final float mMaxVelocityX;
    private final float mMaxVelocityY;
    private float mCenterX;
    private float mCenterY;
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
    private IEntity mChaseEntity;
    private HUD mHUD;

    /**
     * The zoom-change limit is ignored, since this stub has no zoom; AndEngine's SmoothCamera uses
     * it to ease zoom changes.
     */
    public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
                        final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mMaxVelocityX = pMaxVelocityX;
        this.mMaxVelocityY = pMaxVelocityY;
        this.mCenterX = pX + pWidth / 2;
        this.mCenterY = pY + pHeight / 2;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getCenterX() {
        return this.mCenterX;
    }

    public float getCenterY() {
        return this.mCenterY;
    }

    public float getXMin() {
        return this.mCenterX - this.mWidth / 2;
    }

    public float getYMin() {
        return this.mCenterY - this.mHeight / 2;
    }

    public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
        this.mBoundsXMin = pBoundsXMin;
        this.mBoundsYMin = pBoundsYMin;
        this.mBoundsXMax = pBoundsXMax;
        this.mBoundsYMax = pBoundsYMax;
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        this.mBoundsEnabled = pBoundsEnabled;
    }

    public void setCenterDirect(final float pCenterX, final float pCenterY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
        this.ensureInBounds();
    }

    public void setChaseEntity(final IEntity pChaseEntity) {
        this.mChaseEntity = pChaseEntity;
    }

    public HUD getHUD() {
        return this.mHUD;
    }

    public void setHUD(final HUD pHUD) {
        this.mHUD = pHUD;
    }

    public void onUpdate(final float pSecondsElapsed) {
        if (this.mHUD != null) {
            this.mHUD.onUpdate(pSecondsElapsed);
        }
        if (this.mChaseEntity != null) {
            final float[] target = this.mChaseEntity.getSceneCenterCoordinates();
            this.mCenterX += step(target[0] - this.mCenterX, this.mMaxVelocityX * pSecondsElapsed);
            this.mCenterY += step(target[1] - this.mCenterY, this.mMaxVelocityY * pSecondsElapsed);
            this.ensureInBounds();
        }
    }

    private static float step(final float pDistance, final float pMaxStep) {
        return Math.max(-pMaxStep, Math.min(pMaxStep, pDistance));
    }

    private void ensureInBounds() {
        if (this.mBoundsEnabled) {
            // When the bounds are narrower than the view, the max wins: with bounds 0 to 100 and
            // width 200 the centre becomes 100, so the view spans 0 to 200. AndEngine's
            // BoundCamera centres such a view on the bounds instead.
            this.mCenterX = Math.max(this.mBoundsXMin + this.mWidth / 2, Math.min(this.mBoundsXMax - this.mWidth / 2, this.mCenterX));
            this.mCenterY = Math.max(this.mBoundsYMin + this.mHeight / 2, Math.min(this.mBoundsYMax - this.mHeight / 2, this.mCenterY));
        }
    }
}
