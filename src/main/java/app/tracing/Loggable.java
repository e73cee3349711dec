package app.tracing;

/**
 * Mixin that logs through Log2 under the implementing class; Log2.createInstance must run first.
 */
public interface Loggable {
	default void dump(byte[] bytes) {
		// Dumps the whole array, 16 bytes per row.
		Log2.dump(getTracingClass(), bytes, 0, bytes.length, 16);
	}

	default void error(String message) {
		Log2.error(getTracingClass(), message);
	}

	default void warn(String message) {
		Log2.warn(getTracingClass(), message);
	}

	default void wtf(String message) {
		Log2.wtf(getTracingClass(), message);
	}

	default void dump(byte[] bytes, int startIndex, int length, int countPerRow) {
		Log2.dump(getTracingClass(), bytes, startIndex, length, countPerRow);
	}

	/**
	 * Returns the same throwable so a caller can write "throw error(e);".
	 */
	default <T extends Throwable> T error(T e) {
		Log2.errorCause(getTracingClass(), e);
		return e;
	}

	default void warn(Throwable e) {
		Log2.warnCause(getTracingClass(), e);
	}

	default void wtf(String message, Throwable e) {
		Log2.wtfWith(getTracingClass(), message, e);
	}

	default <T extends Throwable> T error(String message, T e) {
		Log2.errorWith(getTracingClass(), message, e);
		return e;
	}

	default void warn(String message, Throwable e) {
		Log2.warnWith(getTracingClass(), message, e);
	}

	default void wtf(Throwable e) {
		Log2.wtfWith(getTracingClass(), getMessageFromThrowable(e), e);
	}

	default void debug(String message) {
		Log2.debug(getTracingClass(), message);
	}

	default String formatMessageFromThrowable(Throwable e, String message, Object... args) {
		// Example: ("read %d", 3) with an IOException "closed" gives "read 3 - Exception:
		// java.io.IOException: closed".
		return String.format(message, args) + " - Exception: " + getMessageFromThrowable(e);
	}

	default String getMessageFromThrowable(Throwable e) {
		return Log2.describeThrowable(e);
	}

	/**
	 * Uses the runtime class by default; override to log under another class.
	 */
	default Class<? extends Loggable> getTracingClass() {
		return this.getClass();
	}

	default void info(String message) {
		Log2.info(getTracingClass(), message);
	}

	default Loggable trace() {
		Log2.trace(getTracingClass());
		return this;
	}

	default void verbose(String message) {
		Log2.verbose(getTracingClass(), message);
	}
}
