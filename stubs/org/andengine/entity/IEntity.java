package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/** Stand-in for AndEngine's IEntity: what parents, modifiers and the camera call on an entity. */
public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getScaleX();

    float getScaleY();

    void setScale(float pScaleX, float pScaleY);

    float getAlpha();

    void setAlpha(float pAlpha);

    int getZIndex();

    IEntity getParent();

    void setParent(IEntity pParent);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    float[] getSceneCenterCoordinates();
}
