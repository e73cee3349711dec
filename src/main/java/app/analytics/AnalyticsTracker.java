/*
 * Turns analytics records into log lines through one shared tracker that getInstance creates on
 * first use. The log methods keep no state, so callers may use them in any order.
 */
package app.analytics;

import android.app.Activity;
import android.util.Log;

import com.prireria.analytics.AnalyticsEvent;
import com.prireria.analytics.SessionStats;

/**
 * The app's analytics sink: every screen view, event and session goes to Android's log under
 * {@link #TAG}, at info level, one line each.
 */
public final class AnalyticsTracker {
    public static final String TAG = "Analytics";

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Synchronized so that two threads calling at once still get one instance; every later call
     * returns the one made first.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * A null activity throws, because its class name is read for the line.
     */
    public void logActivity(Activity activity, String eventName) {
        Log.i(TAG, String.format("screen: %s, class: %s", eventName, activity.getClass().getSimpleName()));
    }

    public void logSessionStats(SessionStats session) {
        Log.i(TAG, String.format("session: start %d, end %d, messages sent %d, apps %s, calls duration %d",
                session.getStartTime(), session.getEndTime(), session.getMessagesSent(),
                session.getPackagesNames(), session.getCallsDuration()));
    }

    public void logEvent(AnalyticsEvent event) {
        Log.i(TAG, String.format("event: %s, value: %s, screen: %s, class: %s", event.getAction(),
                event.getValue(), event.getScreenName(), event.getScreenClass()));
    }
}
