package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's AlphaModifier: fades an entity from one alpha to another. */
public class AlphaModifier extends EntityModifier {
    private float mFromAlpha, mToAlpha;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, IEaseFunction.DEFAULT);
        this.reset(pDuration, pFromAlpha, pToAlpha);
    }

    public void reset(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
        this.reset(pDuration);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pPercentage);
    }
}
