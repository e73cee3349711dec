/*
 * Static helpers that write to the Android log under the tag "TRuntime." followed by the caller's
 * tag. Each helper writes only when Log.isLoggable reports that level as enabled. The debug, info
 * and warn helpers build the text with String.format inside that check, so no formatting work is
 * done when the level is off. The error helper passes its message and throwable through
 * unformatted.
 */
package app.log;

import android.util.Log;

public final class RuntimeLog {

    /**
     * msg is a format string that takes the single value, e.g. ("count=%d", 3) logs "count=3".
     */
    public static void debug(String tag, String msg, Object value) {
        final String tagName = tagFor(tag);
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            Log.d(tagName, String.format(msg, value));
        }
    }

    /**
     * Same check as debug, but the format can take any number of arguments.
     */
    public static void debugArgs(String tag, String format, Object... args) {
        final String tagName = tagFor(tag);
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            Log.d(tagName, String.format(format, args));
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        final String tagName = tagFor(tag);
        if (Log.isLoggable(tagName, Log.ERROR)) {
            Log.e(tagName, msg, t);
        }
    }

    public static void info(String tag, String msg, Object value) {
        final String tagName = tagFor(tag);
        if (Log.isLoggable(tagName, Log.INFO)) {
            Log.i(tagName, String.format(msg, value));
        }
    }

    public static void warn(String tag, String msg, Object value) {
        final String tagName = tagFor(tag);
        if (Log.isLoggable(tagName, Log.WARN)) {
            Log.w(tagName, String.format(msg, value));
        }
    }

    private static String tagFor(String tag) {
        return "TRuntime." + tag;
    }
}
