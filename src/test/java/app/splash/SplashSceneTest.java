/*
 * Checks the splash logo's size and position on several screen sizes by setting the activity's
 * screen fields before building each SplashScene.
 */
package app.splash;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.privanex.pinwheel.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashSceneTest {
    /**
     * MainActivity is assigned to a SplashActivity field, so it must be one; the same activity is
     * reused for every size.
     */
    private final SplashActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private RectangularShape logoOn(int screenWidth, int screenHeight) {
        activity.screenWidth = screenWidth;
        activity.screenHeight = screenHeight;
        return new SplashScene(activity).logo;
    }

    @Test
    public void theLogoFillsTheWidthOnlyOfWidePortraitOrVeryWideLandscapeScreens() {
        RectangularShape logo = logoOn(720, 1280);
        assertEquals(720, logo.getWidth(), 0.01);
        assertEquals(168, logo.getHeight(), 0.01);
        // On a 720 by 1280 screen the 168-high logo is centred vertically: 1280 / 2 - 168 / 2 =
        // 556.
        assertEquals(640 - 84, logo.getY(), 0.01);
        assertEquals(480, logoOn(480, 800).getWidth(), 0.01);
        assertEquals(1280, logoOn(1280, 720).getWidth(), 0.01);
        assertEquals(480, logoOn(800, 480).getWidth(), 0.01);
    }
}
