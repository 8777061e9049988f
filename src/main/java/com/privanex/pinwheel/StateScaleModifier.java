package com.privanex.pinwheel;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * A scale modifier bound to one spoke. The type is 0 for hide, 1 for show, 2 for return (used by
 * retract) and 3 for focus, as PinwheelSpoke builds them.
 */
final class StateScaleModifier extends ScaleModifier {
    public final int type;
    final PinwheelSpoke spoke;

    public StateScaleModifier(PinwheelSpoke spoke, IEaseFunction ease, int type) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, ease);
        this.type = type;
        this.spoke = spoke;
    }

    protected final void handleFinished(final IEntity entity) {
        switch (this.type) {
            case 0:
                // hide modifier: the spoke disappears once it has shrunk
                this.spoke.setVisible(false);
                // Freezes the hidden spoke at zero scale until deploy() re-enables updates.
                this.spoke.setIgnoreUpdate(true);
                super.onModifierFinished(entity);
                return;

            case 1:
                super.onModifierFinished(entity);
                return;

            case 2:
                // pausedFlag is cleared only when a return animation ends.
                if (this.spoke.activity.pausedFlag) {
                    this.spoke.activity.pausedFlag = false;
                }

                super.onModifierFinished(entity);
                return;

            default:
                super.onModifierFinished(entity);
                return;
        }
    }

    protected final void handleStarted(IEntity entity) {
        switch (this.type) {
            case 0:
                super.onModifierStarted(entity);
                return;

            case 1:
                super.onModifierStarted(entity);
                return;

            case 2:
                // Starting a return (retract) animation stops the rotor from taking input. The
                // default branch below, hit by focus, turns it back on.
                this.spoke.spinning = false;
                super.onModifierStarted(entity);
                return;

            default:
                this.spoke.spinning = true;
                super.onModifierStarted(entity);
                return;
        }
    }

    /**
     * The engine's hooks pass the entity the modifier runs on.
     */
    @Override
    protected final void onModifierFinished(final IEntity entity) {
        this.handleFinished(entity);
    }

    @Override
    protected final void onModifierStarted(final IEntity entity) {
        this.handleStarted(entity);
    }
}
