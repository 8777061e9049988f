package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuadOut: fast at first, slowing as a square to the end. */
public class EaseQuadOut implements IEaseFunction {
    private static final EaseQuadOut INSTANCE = new EaseQuadOut();

    public static EaseQuadOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        return -t * (t - 2);
    }
}
