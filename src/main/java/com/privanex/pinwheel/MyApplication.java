/*
 * Application subclass that hands out Google Analytics trackers. Each one is built on its first
 * request, from an XML resource or a property id string, then reused from a shared map for the
 * life of the process.
 */
package com.privanex.pinwheel;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {

    /**
     * Cache keyed by tracker type, read and written by getTracker while holding the application
     * instance's lock.
     */
    HashMap<TrackerType,Tracker> trackers = new HashMap<TrackerType,Tracker>();

    // Lazily creates one tracker per type and caches it.
    final synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId))
            {
                GoogleAnalytics analitics = GoogleAnalytics.getInstance(this);
                Tracker t;
                // Any type other than APP_TRACKER or GLOBAL_TRACKER, including null, falls through
                // to the ecommerce configuration.
                if (trackerId == TrackerType.APP_TRACKER){
                    t = analitics.newTracker(R.xml.app_tracker);
                } else if (trackerId == TrackerType.GLOBAL_TRACKER){
                    t = analitics.newTracker("UA-XXXXXXXX-X");
                } else {
                    t = analitics.newTracker(R.xml.ecommerce_tracker);
                }
                trackers.put(trackerId, t);

            }
        // A later call with the same type returns this same Tracker instance rather than creating
        // another.
        return trackers.get(trackerId);
    }


}
