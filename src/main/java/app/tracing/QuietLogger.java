package app.tracing;

/**
 * Keeps warn, error and wtf, and drops debug, info and verbose. That includes byte dumps, which
 * Logger writes at verbose level.
 */
final class QuietLogger extends TagLogger {

    QuietLogger(String tag) {
        super(tag);
    }

    // region Debug, info and verbose logs

    @Override
    public final void debug(String prefix, String message) {
        // Do nothing
    }

    @Override
    public final void info(String prefix, String message ) {
        // Do nothing
    }

    @Override
    public final void verbose(String prefix, String message) {
        // Do nothing
    }

    // endregion
}
