package app.analytics;

import android.app.Activity;

import com.prireria.analytics.AnalyticsEvent;
import com.prireria.analytics.SessionStats;

/**
 * The defaults forward every call to the AnalyticsTracker singleton, so implementers need no code
 * of their own.
 */
public interface AnalyticsLogger {
    /**
     * Log an event for the given activity
     * @param activity the activity the event belongs to
     * @param eventName the name of the event
     */
    default void logActivityEvent(Activity activity, String eventName) {
        AnalyticsTracker.getInstance().logActivity(activity, eventName);
    }

    /**
     * Log the statistics of one user session
     */
    default void logSessionStats(SessionStats sessionStats) {
        AnalyticsTracker.getInstance().logSessionStats(sessionStats);
    }

    default void logAppEvent(AnalyticsEvent analyticsEvent) {
        AnalyticsTracker.getInstance().logEvent(analyticsEvent);
    }
}
