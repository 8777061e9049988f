package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: the fraction done, 0 to 1, at a time in a duration. */
public interface IEaseFunction {
    IEaseFunction DEFAULT = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

    float getPercentage(float pSecondsElapsed, float pDuration);
}
