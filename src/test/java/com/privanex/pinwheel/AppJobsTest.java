/*
 * Drives the whole app through AppTestBase, one test per feature. The features are start-up and
 * the switch from splash to menu, focusing a pinwheel, spinning it by microphone level, and the
 * lock slider that leads back to the menu. Panning and back presses, the auto toggle, the
 * information and consent dialogs, the link buttons and the answers to the microphone request are
 * covered too. Each test starts its own activity, moves time with run and sends touches in 480 by
 * 800 camera units, so every expected position is in camera units, not pixels.
 */
package com.privanex.pinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.splash.SplashScene;

/** One test for each job of the app, through the app as it joins itself. */
public class AppJobsTest extends AppTestBase {
    /**
     * Passed as the permissions array of onRequestPermissionsResult, matching a request for
     * RECORD_AUDIO alone.
     */
    private static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    /**
     * The activity's own private store, the same one the consent handler writes its record to.
     */
    private SharedPreferences preferences() {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsTheSplashThenTheMenuAndFreesTheSplash() {
        // launch rather than start: the engine clock has not moved yet, so the splash is still
        // showing with its logo texture loaded.
        launch(true);
        Scene splash = activity.mEngine.getScene();
        assertTrue(splash instanceof SplashScene);
        assertEquals("startScene", activity.currentScene);
        Sprite logo = (Sprite) splash.getChildByIndex(0);
        assertTrue(logo.getTextureRegion().getTexture().isLoadedToHardware());

        run(1.1);

        // After the timer the menu scene replaces the splash, the splash's logo texture is
        // unloaded and the splash stops updating.
        assertSame(activity.sceneController, activity.mEngine.getScene());
        assertEquals("mainMenuScene", activity.currentScene);
        assertEquals(12, activity.spokes.size());
        SmoothCamera camera = activity.mEngine.getCamera();
        assertSame(activity.hud, camera.getHUD());
        // 240, 400 is the middle of the first 480 by 800 screen.
        assertEquals(240, camera.getCenterX(), 0.01);
        assertEquals(400, camera.getCenterY(), 0.01);
        assertFalse(logo.getTextureRegion().getTexture().isLoadedToHardware());
        assertTrue(splash.isIgnoreUpdate());
        assertNotNull(activity.impactFont);
        assertNotNull(activity.keySound);
        assertNotNull(activity.unlockSound);
        // Nothing may be logged under the AndEngine tag during start-up.
        assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
        // Created because launch(true) granted the microphone before start-up.
        assertNotNull(activity.audioHelper);
    }

    @Test
    public void tappingAPinwheelZoomsItAndAsksForTheMicrophone() {
        // start(false) leaves the microphone ungranted, so focusing a pinwheel must ask for it.
        start(false);
        PinwheelSpoke first = focusFirstPinwheel();

        assertEquals(2.25f, first.getScaleX(), 0.01);
        assertEquals(160, first.getX(), 0.5);
        assertEquals(245.6f, first.getY(), 0.5);
        for (PinwheelSpoke other : activity.spokes) {
            assertEquals(other == first, other.isVisible());
        }
        assertFalse(scene().facebookButton.isVisible());
        assertFalse(scene().infoButton.isVisible());
        // The auto toggle goes from scale 0 on the menu to 1 once a pinwheel is focused.
        assertEquals(1, scene().autoModeToggle.getScaleX(), 0.01);
        assertTrue(scene().slider.isVisible());
        assertEquals(740, scene().slider.getY(), 0.01);
        assertTrue(scene().animatedTarget.isVisible());
        // 199 is the value of PermissionRequests.REQUEST_CODE.
        assertEquals(199, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void blowingSpinsTheRotorAndQuietSlowsIt() {
        start(true);
        PinwheelSpoke first = focusFirstPinwheel();
        float rotation = first.rotor.getRotation();

        // 5000 is above the 1000 level the rotor ignores, so blowing adds speed; the rotor turns
        // towards smaller rotation values.
        Microphone.level = 5000;
        run(0.5);
        assertTrue(first.speed > 0);
        assertTrue(first.rotor.getRotation() < rotation);

        Microphone.level = 0;
        float blown = first.speed;
        run(0.2);
        assertTrue(first.speed < blown);
        // Ten quiet seconds bring speed down to exactly 0, not merely close to it.
        run(10);
        assertEquals(0, first.speed, 0);

        // With auto mode on and no sound, speed is a fifth of maxSpeed after 0.1 seconds.
        activity.autoMode = true;
        run(0.1);
        assertEquals(first.maxSpeed * 0.2f, first.speed, 1e-4);
    }

    @Test
    public void theKeyOnTheLockBringsTheMenuBackAndShortOfItSpringsBack() {
        start(true);
        PinwheelSpoke first = focusFirstPinwheel();

        // The key is grabbed at 40, 770. A drag only up to 600 falls short of the lock, so on
        // release the key springs back to 740 and the lock fades to alpha 0, with the menu still
        // hidden.
        touch(MotionEvent.ACTION_DOWN, 40, 770);
        touch(MotionEvent.ACTION_MOVE, 40, 600);
        touch(MotionEvent.ACTION_UP, 40, 600);
        run(1);
        assertEquals(740, scene().slider.getY(), 0.01);
        assertEquals(0, scene().animatedTarget.getAlpha(), 0.01);
        assertFalse(scene().facebookButton.isVisible());

        // A drag up to 430 reaches the lock. After a second the pinwheel is back at its home spot
        // at scale 1, and the menu has returned with the toggle shrunk to 0.
        touch(MotionEvent.ACTION_DOWN, 40, 770);
        touch(MotionEvent.ACTION_MOVE, 40, 430);
        touch(MotionEvent.ACTION_UP, 40, 430);
        run(1);
        assertEquals(1, first.getScaleX(), 0.01);
        assertEquals(first.homeX, first.getX(), 0.5);
        assertEquals(first.homeY, first.getY(), 0.5);
        for (PinwheelSpoke spoke : activity.spokes) {
            assertTrue(spoke.isVisible());
            assertEquals(1, spoke.getScaleX(), 0.01);
        }
        assertTrue(scene().facebookButton.isVisible());
        assertTrue(scene().modeTwoButton.isVisible());
        assertEquals(0, scene().autoModeToggle.getScaleX(), 0.01);
        assertFalse(scene().slider.isVisible());
        assertEquals(0, scene().animatedTarget.getCurrentTileIndex());
    }

    @Test
    public void theArrowsPanAndBackPansBackThenCloses() {
        start(true);
        SmoothCamera camera = activity.mEngine.getCamera();

        // The arrow at 425.72, 716.44 pans one screen width to the right: centre x 240 + 480 =
        // 720.
        tap(425.72f, 716.44f);
        run(1);
        assertEquals(720, camera.getCenterX(), 0.5);
        assertTrue(scene().modeOneButton.isVisible());
        assertFalse(scene().modeTwoButton.isVisible());

        // The first back press pans back instead of closing; only the second press, made from the
        // first screen, finishes the activity.
        activity.onBackPressed();
        run(1);
        assertEquals(240, camera.getCenterX(), 0.5);
        assertTrue(scene().modeTwoButton.isVisible());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAutoToggleFlipsAndIsKeptForTheNextStart() {
        start(true);
        focusFirstPinwheel();
        // The toggle's tap point; tile 0 shows auto mode on and tile 1 shows it off.
        tap(371.44f, 770.72f);
        assertTrue(activity.autoMode);
        assertEquals(0, scene().autoModeToggle.getCurrentTileIndex());
        // Destroying the activity saves auto mode, so the next start reads it back.
        controller.pause().stop().destroy();

        start(true);
        assertTrue(activity.autoMode);
        assertEquals(0, scene().autoModeToggle.getCurrentTileIndex());
        focusFirstPinwheel();
        tap(371.44f, 770.72f);
        assertFalse(activity.autoMode);
        assertEquals(1, scene().autoModeToggle.getCurrentTileIndex());
    }

    /** Info, then License: the lines of the Information dialog. */
    private ViewGroup openInformation(AlertDialog previous) throws InterruptedException {
        // The previous dialog is the one awaitDialogAfter must see replaced, and it is null on the
        // first opening. The returned group is the first child of the Information dialog's view,
        // whose children are the clickable lines.
        tap(240, 770);
        AlertDialog manual = awaitDialogAfter(previous);
        assertEquals(activity.getString(R.string.manual), shadowOf(manual).getTitle().toString());
        click(manual, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog information = awaitDialogAfter(manual);
        assertEquals(activity.getString(R.string.information), shadowOf(information).getTitle().toString());
        return (ViewGroup) ((ViewGroup) shadowOf(information).getView()).getChildAt(0);
    }

    @Test
    public void theInfoButtonOpensTheManualThenTheInformationAndItsLinks() throws InterruptedException {
        start(true);
        ViewGroup lines = openInformation(null);
        assertEquals(6, lines.getChildCount());

        lines.getChildAt(4).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link),
                shadowOf(activity).getNextStartedActivity().getDataString());
        lines.getChildAt(5).performClick();
        assertEquals(activity.getString(R.string.eula_link), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSocialButtonsOpenTheirPagesAndRateIsRemembered() {
        start(true);
        // The three link buttons sit in a row at y 770.72, 54.28 apart in x.
        tap(29.28f, 770.72f);
        assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000001",
                shadowOf(activity).getNextStartedActivity().getDataString());
        tap(83.56f, 770.72f);
        assertEquals("http://instagram.com/examplestudio", shadowOf(activity).getNextStartedActivity().getDataString());

        tap(137.84f, 770.72f);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/details?id=com.privanex.pinwheel"));
        // The rate button also stores feedbackShown, which RulesTest shows keeps the launch
        // countdown unchanged.
        assertTrue(preferences().getBoolean("feedbackShown", false));
    }

    @Test
    public void theMicrophoneAnswerStartsTheHelperExplainsOrStopsAsking() {
        start(false);
        assertNull(activity.audioHelper);
        // With a rationale to show, a denial only shows the microphone toast and leaves
        // permissionNeverAskAgain unset.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        activity.onRequestPermissionsResult(199, MICROPHONE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.microphone_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(preferences().getBoolean("permissionNeverAskAgain", false));

        // Without a rationale, the denial is saved as never ask again, and focusing a pinwheel
        // then makes no request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        activity.onRequestPermissionsResult(199, MICROPHONE, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(preferences().getBoolean("permissionNeverAskAgain", false));
        focusFirstPinwheel();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A later grant sets permissionGranted and creates the helper, which then reads the
        // shadow's level.
        activity.onRequestPermissionsResult(199, MICROPHONE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.permissionGranted);
        Microphone.level = 3000;
        assertEquals(3000, activity.audioHelper.getAmplitude(), 0);
    }

    @Test
    public void pauseStopsTheMicrophoneAndDestroySavesAndEmptiesTheCache() throws Exception {
        start(true);
        Microphone.level = 3000;
        assertEquals(3000, activity.audioHelper.getAmplitude(), 0);
        // Pause stops the helper, so its recorder is gone and reads 0; resume starts it again and
        // the level is back.
        controller.pause();
        assertEquals(0, activity.audioHelper.getAmplitude(), 0);
        controller.resume();
        assertEquals(3000, activity.audioHelper.getAmplitude(), 0);

        // A file nested in the cache must be gone after destroy, so destroy clears nested contents
        // too.
        File cached = new File(activity.getCacheDir(), "dir/file.txt");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        activity.autoMode = true;
        controller.pause().stop().destroy();
        assertFalse(cached.exists());
        assertTrue(preferences().getBoolean("autoMode", false));
    }

    @Test
    public void withdrawAndGiveConsentAreSaved() throws InterruptedException {
        start(true);
        ViewGroup lines = openInformation(null);
        assertEquals("\nWithdraw Consent", ((TextView) lines.getChildAt(2)).getText().toString());
        lines.getChildAt(2).performClick();
        AlertDialog withdraw = awaitDialogAfter(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.withdraw_consent), shadowOf(withdraw).getTitle().toString());
        // The positive button of the withdraw dialog stores consent mode 2 and a consentResult
        // record.
        click(withdraw, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, preferences().getInt("consentMode", 0));
        assertTrue(preferences().getString("consentResult", "").startsWith("Consent_text: "));

        // Information is opened again, with the withdraw dialog as the one awaitDialogAfter must
        // look past.
        lines = openInformation(withdraw);
        assertEquals("\nGive Consent", ((TextView) lines.getChildAt(3)).getText().toString());
        lines.getChildAt(3).performClick();
        AlertDialog consent = awaitDialogAfter(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle().toString());
        assertEquals(View.VISIBLE, consent.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Setting this scene name first shows that giving consent from that state brings back the
        // main menu, a switch that is awaited through awaitUi.
        activity.currentScene = "loadingInGameScene";
        click(consent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, preferences().getInt("consentMode", 0));
        awaitUi(() -> activity.currentScene.equals("mainMenuScene"));
        assertSame(activity.sceneController, activity.mEngine.getScene());
    }
}
