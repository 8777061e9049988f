/*
 * Launches MainActivity under Robolectric and idles the main looper for 1.5 seconds. It then
 * prints the scene on show, the number of pinwheels, the HUD shapes that are on screen and the
 * camera centre.
 */
package com.privanex.pinwheel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test (the test command leaves it out): launches MainActivity under
 * Robolectric as Android launches it, lets the engine run past its one-second start timer, and
 * prints what the app then shows. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Printed before any idling, so it names the scene as it is right after setup.
        System.out.println("Started: " + activity.mEngine.getScene().getClass().getSimpleName() + " on show");
        // idleFor advances the paused main looper's clock and runs everything that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        SmoothCamera camera = activity.mEngine.getCamera();
        System.out.println("Scene on show: " + activity.currentScene + " ("
                + activity.mEngine.getScene().getClass().getSimpleName() + ", "
                + activity.spokes.size() + " pinwheels)");
        HUD hud = camera.getHUD();
        System.out.println("HUD buttons visible on screen:");
        // Only RectangularShape children have a position and size to print; other HUD entities are
        // skipped.
        for (int i = 0; i < hud.getChildCount(); i++) {
            if (hud.getChildByIndex(i) instanceof RectangularShape) {
                RectangularShape shape = (RectangularShape) hud.getChildByIndex(i);
                // A shape counts as on screen if it is visible, not scaled to 0, and has its y
                // above the camera height; shapes placed below the view are left out.
                if (shape.isVisible() && shape.getScaleX() > 0 && shape.getY() < camera.getHeight()) {
                    System.out.println("  " + shape.getClass().getSimpleName() + " at (" + shape.getX() + ", "
                            + shape.getY() + "), " + shape.getWidth() + " x " + shape.getHeight());
                }
            }
        }
        System.out.println("Camera centre: (" + camera.getCenterX() + ", " + camera.getCenterY() + ")");
    }
}
