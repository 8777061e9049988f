package androidx.appcompat.widget;

import android.Manifest;
import android.app.Activity;

/**
 * Stand-in for the compat helper that MainActivity calls by this name: whether to show the
 * rationale for the microphone permission. It hands on to the platform's own answer.
 */
public final class y_2 {
    private y_2() {
    }

    public static boolean n(final Activity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
    }
}
