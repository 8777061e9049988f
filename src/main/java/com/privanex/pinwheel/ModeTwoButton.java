/*
 * Arrow button on the HUD that pans the camera to the second view. On touch-down it restarts
 * chaseMove so chaseTarget glides from where it is to (720, 400) over 0.5 seconds. It then swaps
 * itself for modeOneButton and records menuState 2.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class ModeTwoButton extends ScalingButton {
    final PinwheelScene scene;

    ModeTwoButton(PinwheelScene pinwheelScene, TextureRegion textureRegion) {
        super(pinwheelScene.activity, 375.72f, 691.44f, 100.0f, 50.0f, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        super.onAreaTouched(touchEvent, touchX, touchY);
        if (touchEvent.isActionDown()) {
            scene.chaseTarget.unregisterEntityModifier(scene.chaseMove);
            scene.chaseMove.reset(0.5f, scene.chaseTarget.getX(), 720.0f, scene.chaseTarget.getY(), 400.0f);
            scene.chaseTarget.registerEntityModifier(scene.chaseMove);
            scene.modeTwoButton.hide();
            scene.modeOneButton.show();
            // hideScene reads menuState to decide which arrow to show again.
            scene.activity.menuState = 2;
        }
        return true;
    }
}
