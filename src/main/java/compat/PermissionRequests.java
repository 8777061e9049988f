/*
 * Asks for runtime permissions with one fixed request code, so each result can be matched to its
 * request.
 */
package compat;

import android.app.Activity;

/** Sends runtime permission requests with the one request code that MainActivity handles. */
public final class PermissionRequests {
    public static final int REQUEST_CODE = 199;

    private PermissionRequests() {
    }

    public static void request(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, REQUEST_CODE);
    }
}
