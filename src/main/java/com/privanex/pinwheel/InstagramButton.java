/*
 * Instagram button on the HUD, 50x50 at (58.56, 745.72). On touch-down it asks the system to view
 * a fixed Instagram profile address, which the app or a browser may handle.
 */
package com.privanex.pinwheel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class InstagramButton extends ScalingButton {
    final PinwheelScene scene;

    InstagramButton(PinwheelScene pinwheelScene, TextureRegion textureRegion) {
        super(pinwheelScene.activity, 58.56f, 745.72f, 50.0f, 50.0f, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            Context context = scene.activity;
            // If no activity can handle the intent, the exception is swallowed and the touch is
            // still consumed.
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/examplestudio")));
            }
            catch (Exception ignored) {

            }
        }
        return true;
    }
}
