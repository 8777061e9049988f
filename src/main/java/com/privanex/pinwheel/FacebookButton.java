/*
 * Facebook button on the HUD, 50x50 at (4.28, 745.72), that opens a fixed Facebook page on
 * touch-down. The installed Facebook app's version code picks the link form, and the web address
 * is the fallback. Every touch is consumed by returning true, whether or not a launch succeeded.
 */
package com.privanex.pinwheel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class FacebookButton extends ScalingButton {
    final PinwheelScene scene;

    FacebookButton(PinwheelScene pinwheelScene, TextureRegion textureRegion) {
        super(pinwheelScene.activity, 4.28f, 745.72f, 50.0f, 50.0f, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            Context context = scene.activity;
            // Opens the page in the Facebook app when it is installed, otherwise in the browser
            try {
                // getPackageInfo throws NameNotFoundException when the app is absent, which jumps
                // to the web fallback below. At or above the fixed version code, the app gets the
                // facewebmodal link.
                if (context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000001")));
                } else {
                    // Installed but older: the page is opened by its numeric id through the app's
                    // scheme. If that launch throws, the web address is opened instead.
                    try {
                        context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://profile/1000000000000001")));
                    } catch (Exception profileFailed) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000001")));
                    }
                }
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // If the browser launch fails too, the failure is ignored and the touch is still
                // consumed.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000001")));
                } catch (Exception ignored) {
                    return true;
                }
            } catch (Exception ignored) {
                // Any other failure, such as nothing handling the link from the newer-app branch,
                // is dropped with no web fallback.
                return true;
            }
        }
        return true;
    }
}
