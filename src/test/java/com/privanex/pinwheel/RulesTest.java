/*
 * Tests the rules the features rest on: preference round trips, recursive deletion, the launch
 * countdown, the microphone threshold and speed cap, the lock's highlight and the loading text's
 * anchoring. All of these run through a launched or started app except deletion, which calls the
 * static helper directly.
 */
package com.privanex.pinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.splash.LoadingText;

/** The rules and error paths that the jobs rest on. */
public class RulesTest extends AppTestBase {
    @Test
    public void thePreferencesReadBackAsWritten() {
        launch(true);
        // -3 checks that a negative count survives the round trip; the fields are cleared after
        // saving, so only loading can bring the values back.
        activity.alertShownCount = -3;
        activity.autoMode = true;
        activity.feedbackShown = true;
        activity.consentMode = 2;
        activity.savePreferences();
        activity.alertShownCount = 0;
        activity.autoMode = false;
        activity.feedbackShown = false;
        activity.consentMode = 0;

        activity.loadPreferences();
        assertEquals(-3, activity.alertShownCount);
        assertTrue(activity.autoMode);
        assertTrue(activity.feedbackShown);
        assertEquals(2, activity.consentMode);
    }

    @Test
    public void deleteRecursivelyRemovesATreeAndFailsOnWhatIsNotThere() throws Exception {
        File root = Files.createTempDirectory("cache").toFile();
        File nested = new File(root, "a/b/c.txt");
        assertTrue(nested.getParentFile().mkdirs() && nested.createNewFile());
        assertTrue(MainActivity.deleteRecursively(root));
        assertFalse(root.exists());
        // A second call on the removed root returns false.
        assertFalse(MainActivity.deleteRecursively(root));
    }

    /** Starts the app with the stored countdown and returns the countdown it leaves. */
    private int countdownAfterLaunch(int stored, boolean network, boolean feedbackShown) {
        // getPreferences on the activity uses the file named MainActivity, so these values are in
        // place before launch; the countdown key is alertShowen.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("alertShowen", stored).putBoolean("feedbackShown", feedbackShown).commit();
        launch(true);
        if (!network) {
            // The network is removed after launch but before the clock moves, so it is absent for
            // everything that runs in the next 1.1 seconds.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        run(1.1);
        return activity.alertShownCount;
    }

    @Test
    public void theLaunchCountdownFallsUntilANetworkedLaunchAtZero() {
        // A stored 2 with network becomes 1; 0 with network stays 0; with feedbackShown, 5 is left
        // untouched; 0 without network drops to -1.
        assertEquals(1, countdownAfterLaunch(2, true, false));
        assertEquals(0, countdownAfterLaunch(0, true, false));
        assertEquals(5, countdownAfterLaunch(5, true, true));
        assertEquals(-1, countdownAfterLaunch(0, false, false));
    }

    @Test
    public void theRotorTakesOnlyALevelAbove1000AndStopsGainingAtItsMaxSpeed() {
        start(true);
        PinwheelSpoke first = focusFirstPinwheel();
        // A level of exactly 1000 adds no speed, so only values above 1000 count.
        Microphone.level = 1000;
        run(0.5);
        assertEquals(0, first.speed, 0);

        Microphone.level = 32767;
        run(2);
        // step is the gain from one reading at full level; speed may pass maxSpeed by less than
        // one step, then stops gaining.
        float step = 32767 * first.speedFactor;
        assertTrue(first.speed >= first.maxSpeed);
        assertTrue(first.speed < first.maxSpeed + step);
    }

    @Test
    public void theKeyLightsTheLockOnlyWhileOverIt() {
        start(true);
        focusFirstPinwheel();
        // Grabbing the key lights the lock at alpha 1. A drag to 300 stops the slider at 400 with
        // tile 1, and moving back down to 650 returns tile 0.
        touch(MotionEvent.ACTION_DOWN, 40, 770);
        assertEquals(1, scene().animatedTarget.getAlpha(), 0);
        touch(MotionEvent.ACTION_MOVE, 40, 300);
        assertEquals(400, scene().slider.getY(), 0.01);
        assertEquals(1, scene().animatedTarget.getCurrentTileIndex());
        touch(MotionEvent.ACTION_MOVE, 40, 650);
        assertEquals(0, scene().animatedTarget.getCurrentTileIndex());
    }

    @Test
    public void theLoadingTextCentresOnItsAnchorAtAnyScale() {
        start(true);
        LoadingText title = activity.menuBackdrop.title;
        title.setScale(0.5f);
        title.alignToAnchor();
        // At scale 0.5 the expected position is x = 240 - getWidth() / 2 and y = 350 - getHeight()
        // / 4.
        assertEquals(240 - title.getWidth() / 2, title.getX(), 0.01);
        assertEquals(350 - title.getHeight() / 4, title.getY(), 0.01);
    }
}
