package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called on each engine tick. */
public interface IUpdateHandler {
    /**
     * AndEngine's IUpdateHandler also declares reset().
     */
    void onUpdate(float pSecondsElapsed);
}
