package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's ScaleModifier: scales an entity from one scale to another. */
public class ScaleModifier extends EntityModifier {
    private float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, IEaseFunction.DEFAULT);
    }

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
                         final float pFromScaleY, final float pToScaleY, final IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction);
        this.reset(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    public void reset(final float pDuration, final float pFromScaleX, final float pToScaleX,
                      final float pFromScaleY, final float pToScaleY) {
        this.mFromScaleX = pFromScaleX;
        this.mToScaleX = pToScaleX;
        this.mFromScaleY = pFromScaleY;
        this.mToScaleY = pToScaleY;
        this.reset(pDuration);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setScale(this.mFromScaleX + (this.mToScaleX - this.mFromScaleX) * pPercentage,
                this.mFromScaleY + (this.mToScaleY - this.mFromScaleY) * pPercentage);
    }
}
