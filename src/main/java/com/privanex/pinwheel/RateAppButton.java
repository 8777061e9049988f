/*
 * Rate button on the HUD that opens this app's store listing on touch-down. It tries the market
 * scheme first, and the store's web address when no activity resolves that. Afterwards it marks
 * feedback as shown and saves preferences.
 */
package com.privanex.pinwheel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class RateAppButton extends ScalingButton {
    final PinwheelScene scene;

    RateAppButton(PinwheelScene pinwheelScene, TextureRegion textureRegion) {
        super(pinwheelScene.activity, 112.84f, 745.72f, 50.0f, 50.0f, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            Context context = scene.activity;
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.privanex.pinwheel&referrer=utm_source%3Dapps%26utm_term%3Dpinwheel%26utm_campaign%3Ddirect"));
                // queryIntentActivities with flags 0 lists every activity for the market link. An
                // empty list means no store app is present, so the web link is tried instead.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                } else {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.privanex.pinwheel&referrer=utm_source%3Dapps%26utm_term%3Dpinwheel%26utm_campaign%3Ddirect"));
                    if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                        context.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
            catch (Exception ignored) {

            }
            // These run after the try, so feedbackShown is set and saved even when no launch
            // succeeded.
            scene.activity.feedbackShown = true;
            scene.activity.savePreferences();
        }
        return true;
    }
}
