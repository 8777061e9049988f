/*
 * Checks that GravityLayoutParams takes its gravity and size from an XML attribute set, and that
 * gravity is 0 when the attribute is absent. It also checks that a copy keeps or drops gravity
 * depending on which constructor is called.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GravityLayoutParamsTest {
    private static GravityLayoutParams fromXml(String gravity) {
        Robolectric.AttributeSetBuilder attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "match_parent");
        // A null gravity leaves layout_gravity out entirely, so the parsed params show the value
        // used when the attribute is missing.
        if (gravity != null) {
            attributes.addAttribute(android.R.attr.layout_gravity, gravity);
        }
        AttributeSet set = attributes.build();
        return new GravityLayoutParams(RuntimeEnvironment.getApplication(), set);
    }

    @Test
    public void gravityComesFromXmlAndCopiesKeepOrResetIt() {
        GravityLayoutParams params = fromXml("center");
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(0, fromXml(null).gravity);

        assertEquals(Gravity.CENTER, new GravityLayoutParams(params).gravity);
        // The cast picks the ViewGroup.LayoutParams overload at compile time, which gives gravity
        // 0 even though the object carries CENTER.
        assertEquals(0, new GravityLayoutParams((ViewGroup.LayoutParams) params).gravity);
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new GravityLayoutParams().gravity);
    }
}
