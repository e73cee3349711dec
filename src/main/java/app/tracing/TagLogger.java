/*
 * Writes to the Android log under one fixed tag and formats each message as "[Name] :: message",
 * where Name is the prefix shortened by Logger.simpleName. Error, warn and wtf map to Log.e, Log.w
 * and Log.wtf. The With forms attach a throwable to a caller-supplied message. The Cause forms
 * build the message from the throwable itself through Logger.describeThrowable. QuietLogger
 * overrides debug, info and verbose with empty bodies.
 */
package app.tracing;

import android.util.Log;

class TagLogger {
    protected final String tag;

    TagLogger(String tag) {
        // A null tag fails here, so every later Log call has a tag.
        Preconditions.requireAllNonNull(tag);

        this.tag = tag;
    }

    // region Error

    public void error(String prefix, String message) {
        Preconditions.requireAllNonNull(prefix, message);

        Log.e(tag, formatMessage(prefix, message));
    }

    public void errorWith(String prefix, String message, Throwable error) {
        Preconditions.requireAllNonNull(prefix, message, error);

        Log.e(tag, formatMessage(prefix, message), error);
    }

    public void errorCause(String prefix, Throwable error) {
        Preconditions.requireAllNonNull(prefix, error);

        // E.g. IllegalStateException("bad") with prefix "app.X" logs "[X] ::
        // java.lang.IllegalStateException: bad" plus the stack trace.
        final String message = Logger.describeThrowable(error);
        Log.e(tag, formatMessage(prefix, message), error);
    }

    // endregion

    // region Warning

    public void warn(String prefix, String message) {
        Preconditions.requireAllNonNull(prefix, message);

        Log.w(tag, formatMessage(prefix, message));
    }

    public void warnWith(String prefix, String message, Throwable error) {
        Preconditions.requireAllNonNull(prefix, message, error);

        Log.w(tag, formatMessage(prefix, message), error);
    }

    public void warnCause(String prefix, Throwable cause) {
        Preconditions.requireAllNonNull(prefix, cause);

        // Same derivation as errorCause, written at warn level.
        final String message = Logger.describeThrowable(cause);
        Log.w(tag, formatMessage(prefix, message), cause);
    }

    // endregion

    // region WTF

    public void wtf(String prefix, String message) {
        Preconditions.requireAllNonNull(prefix, message);

        Log.wtf(tag, formatMessage(prefix, message));
    }

    public void wtfWith(String prefix, String message, Throwable error) {
        Preconditions.requireAllNonNull(prefix, message, error);

        Log.wtf(tag, formatMessage(prefix, message), error);
    }

    // endregion

    // region DEBUG

    public void debug(String prefix, String message) {
        throw null;
    }

    // endregion

    // region INFO

    public void info(String prefix, String message) {
        throw null;
    }

    // endregion

    // region VERBOSE

    public void verbose(String prefix, String message) {
        throw null;
    }

    // endregion

    // region Helper methods

    private static String formatMessage(String prefix, String message) {
        // Logger passes full class names, so e.g. prefix "app.tracing.Logger" with message "boom"
        // becomes "[Logger] :: boom".
        final String newPrefix = Logger.simpleName(prefix);
        return String.format("[%s] :: %s", newPrefix, message);
    }

    // endregion
}
