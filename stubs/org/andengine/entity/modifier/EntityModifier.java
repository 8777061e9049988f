package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's duration-based entity modifier: over its duration it moves a value
 * from one end to the other along its ease curve, with the hooks onModifierStarted on the first
 * update and onModifierFinished on the last.
 */
public abstract class EntityModifier implements IEntityModifier {
    private float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;
    private final IEaseFunction mEaseFunction;

    protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
        this.mDuration = pDuration;
        this.mEaseFunction = pEaseFunction;
    }

    /** Applies the value at this fraction (0 to 1, eased) of the way. */
    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    /**
     * AndEngine's modifiers also report start and finish to registered listeners; this stub takes
     * none, so only overrides of these hooks see them.
     */
    protected void onModifierStarted(final IEntity pItem) {
    }

    protected void onModifierFinished(final IEntity pItem) {
    }

    /** Returns the seconds it used. */
    @Override
    public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed += used;
        this.onSetValue(pItem, this.mDuration <= 0 ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
        if (this.mSecondsElapsed >= this.mDuration) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mStarted = false;
        this.mFinished = false;
    }

    protected void reset(final float pDuration) {
        this.mDuration = pDuration;
        this.reset();
    }
}
