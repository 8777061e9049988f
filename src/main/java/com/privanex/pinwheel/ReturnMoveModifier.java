package com.privanex.pinwheel;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Used for both the return-home move and the focus move. reset() supplies the real coordinates
 * before each use.
 */
final class ReturnMoveModifier extends MoveModifier {

    final PinwheelSpoke owner;

    public ReturnMoveModifier(final PinwheelSpoke spoke, final EaseBackOut ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = spoke;
    }
}
