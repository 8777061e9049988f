package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's MoveModifier (GLES2 order: duration, fromX, toX, fromY, toY). */
public class MoveModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
                        final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction);
        this.reset(pDuration, pFromX, pToX, pFromY, pToY);
    }

    public void reset(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        this.mFromX = pFromX;
        this.mToX = pToX;
        this.mFromY = pFromY;
        this.mToY = pToY;
        this.reset(pDuration);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage,
                this.mFromY + (this.mToY - this.mFromY) * pPercentage);
    }
}
