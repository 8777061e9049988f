/*
 * Scale modifier that keeps the slider pulsing by handing off between the scene's pulseUp and
 * pulseDown. When one finishes, it resets the other and registers it on the slider, so the pulse
 * repeats. index picks the role: 0 acts as pulseUp, and any other value acts as pulseDown. The
 * constructor gives a zero-length scale from 0 to 0, so pulseUp is reset before its first
 * registration.
 */
package com.privanex.pinwheel;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseModifier extends ScaleModifier {
    public final int index;
    final PinwheelScene scene;

    public PulseModifier(PinwheelScene pinwheelScene, int index) {
        super(0.0f, 0.0f, 0.0f);
        this.index = index;
        scene = pinwheelScene;
    }

    /**
     * Index 0 has just grown the slider from 0.8 to 1.0, so pulseDown is reset to shrink it from
     * 1.0 to 0.8 over 0.5 seconds; otherwise pulseUp grows it back. Base finish handling runs
     * after the next modifier is registered.
     */
    protected final void restartPulse(IEntity iEntity) {
        switch (index) {
            case 0:
                scene.pulseDown.reset(0.5f, 1.0f, 0.8f, 1.0f, 0.8f);
                scene.slider.registerEntityModifier(scene.pulseDown);
                super.onModifierFinished(iEntity);
                break;

            default:
                scene.pulseUp.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
                scene.slider.registerEntityModifier(scene.pulseUp);
                super.onModifierFinished(iEntity);
                break;
        }
    }

    @Override
    protected final void onModifierFinished(IEntity iEntity) {
        switch (index) {
            case 0:
                restartPulse(iEntity);
                break;

            default:
                restartPulse(iEntity);
                break;
        }
    }

    @Override
    protected final void onModifierStarted(IEntity iEntity) {
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        super.onModifierStarted(iEntity);
                        break;

                    default:
                        super.onModifierStarted(iEntity);
                        break;
                }
                break;

            default:
                switch (index) {
                    case 0:
                        super.onModifierStarted(iEntity);
                        break;

                    default:
                        super.onModifierStarted(iEntity);
                        break;
                }
                break;
        }
    }
}
