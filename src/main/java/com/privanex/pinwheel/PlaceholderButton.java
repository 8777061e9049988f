/*
 * HUD button, 200x50 at (271.44, 745.72), with no action of its own. Touches run only
 * ScalingButton's base handling and are always consumed.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class PlaceholderButton extends ScalingButton {
    final PinwheelScene scene;

    PlaceholderButton(PinwheelScene pinwheelScene, TextureRegion textureRegion) {
        super(pinwheelScene.activity, 271.44f, 745.72f, 200.0f, 50.0f, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        super.onAreaTouched(touchEvent, touchX, touchY);
        return true;
    }
}
