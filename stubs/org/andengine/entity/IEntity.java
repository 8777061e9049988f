package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what parents, modifiers and the camera call on an entity. */
public interface IEntity {
    void setPosition(float pX, float pY);

    void setScale(float pScaleX, float pScaleY);

    void setAlpha(float pAlpha);

    int getZIndex();

    void setParent(IEntity pParent);

    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    float[] getSceneCenterCoordinates();
}
