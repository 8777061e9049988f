/*
 * Shrinks or grows one ScalingButton with a cubic ease-out. When a modifier of type 0 finishes, it
 * hides its button and stops the button's updates. For every type, start handling passes straight
 * to the base class.
 */
package com.privanex.pinwheel;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * A scale modifier bound to one button. Type 0 hides the button when it finishes; any other type
 * only runs the base finish handling.
 */
final class ScalingButtonModifier extends ScaleModifier {

    /**
     * Fixed at construction, so one instance always takes the same finish path.
     */
    public final int type;
    /**
     * The button that type 0 hides, which may differ from the entity the handlers receive.
     */
    final ScalingButton owner;

    public ScalingButtonModifier(ScalingButton button, EaseCubicOut ease, int type) {
        // The 1.0 duration and scales are replaced by reset() in ScalingButton.hide() and show()
        // before each registration.
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.type = type;
        this.owner = button;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        // Both outer branches lead to the same inner switch on the same field, so only the inner
        // case decides: type 0 hides the button, and any other value only calls the base method.
        switch (this.type) {
            case 0:
                switch (this.type) {
                    case 0:
                        // hide modifier: the button disappears once it has shrunk
                        owner.setVisible(false);
                        // Ignoring updates freezes the hidden button at zero scale until show()
                        // clears both flags.
                        owner.setIgnoreUpdate(true);
                        // The base finish handling still runs after hiding, so anything it does
                        // for every modifier also happens here.
                        super.onModifierFinished(entity);
                        return;
                    default:
                        super.onModifierFinished(entity);
                        return;
                }
            default:
                switch (this.type) {
                    case 0:
                        owner.setVisible(false);
                        owner.setIgnoreUpdate(true);
                        super.onModifierFinished(entity);
                        return;
                    default:
                        super.onModifierFinished(entity);
                        return;
                }

        }
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        // Every branch only calls the base start handler, so type changes nothing when the
        // modifier starts.
        switch (this.type) {
            case 0:
                switch (this.type) {
                    case 0:
                        super.onModifierStarted(entity);
                        return;
                    default:
                        super.onModifierStarted(entity);
                        return;
                }
            default:
                switch (this.type) {
                    case 0:
                        super.onModifierStarted(entity);
                        return;
                    default:
                        super.onModifierStarted(entity);
                        return;
                }

        }
    }

}
