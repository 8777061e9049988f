/*
 * Base for the app tests. It installs a MediaRecorder shadow whose peak level each test sets, and
 * launches MainActivity through an ActivityController. Its helpers advance the main looper's
 * clock, send touches in camera units, wait for work posted from other threads and press dialog
 * buttons. Tests call launch or start first, because every helper reads the controller and
 * activity those set.
 */
package com.privanex.pinwheel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Launches the app as Android does and drives it through its content view, its engine's clock and its microphone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.Microphone.class)
public abstract class AppTestBase {
    /** The microphone: the level that the recorder reports, set by the test. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static, so test code and the shadow instance share one value. It outlives a single test,
         * which is why quietMicrophone resets it before each one.
         */
        static int level;

        @Implementation
        protected int getMaxAmplitude() {
            return level;
        }
    }

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void quietMicrophone() {
        Microphone.level = 0;
    }

    /** Launches MainActivity as Android does. */
    void launch(boolean microphoneGranted) {
        // The grant is made before setup, so the permission already holds while the activity is
        // created and started.
        if (microphoneGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Launches MainActivity and runs the engine past its one-second start timer. */
    void start(boolean microphoneGranted) {
        launch(microphoneGranted);
        run(1.1);
    }

    static void run(double seconds) {
        // Robolectric's paused main looper moves only when idled, so this is the app's clock: 1.1
        // seconds becomes 1100 ms, and everything due within them runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    PinwheelScene scene() {
        return activity.sceneController;
    }

    /** A touch on the screen at a point of the 480 x 800 camera view. */
    void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Camera units are scaled to view pixels: on a 960-wide view, x 240 becomes 240 * 960 /
        // 480 = 480. Down time, event time and meta state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the first pinwheel and lets it finish zooming in. */
    PinwheelSpoke focusFirstPinwheel() {
        // The tap point is in camera units; the returned spoke is the scene's firstSpinner field,
        // not the result of a hit test.
        tap(80, 194);
        run(1);
        return scene().firstSpinner;
    }

    /** Waits for what another thread posts to the main looper, then runs it. */
    static void awaitUi(BooleanSupplier done) throws InterruptedException {
        // At most 800 tries of 10 ms, about eight seconds, idling the main looper each time; the
        // final assert fails if the condition never held.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the click handler that the dialog posted, before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog awaitDialogAfter(AlertDialog previous) throws InterruptedException {
        // Waits until the latest dialog exists and differs from previous, because the shadow keeps
        // the old dialog as the latest until a new one shows.
        awaitUi(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
