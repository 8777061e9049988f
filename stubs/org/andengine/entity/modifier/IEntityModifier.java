package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's IEntityModifier: changes an entity over time. */
public interface IEntityModifier {
    float onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    void reset();
}
