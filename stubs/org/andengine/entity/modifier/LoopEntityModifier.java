package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it ends, forever. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        float used;
        do {
            used = this.mEntityModifier.onUpdate(remaining, pItem);
            remaining -= used;
            if (this.mEntityModifier.isFinished()) {
                this.mEntityModifier.reset();
            }
        } while (remaining > 0 && used > 0);
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        this.mEntityModifier.reset();
    }
}
