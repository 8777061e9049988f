package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: the width-to-height ratio the view keeps. */
public class RatioResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(final float pRatio) {
        // Unused here; AndEngine sizes the view by it.
        this.mRatio = pRatio;
    }
}
