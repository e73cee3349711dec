/*
 * Any implementing class gets instance logging calls, each forwarding to a Logger static method
 * with getTracingClass() as the caller. Logger shortens that class's name to the prefix shown in
 * each entry. Overriding getTracingClass changes the name that every method logs under. The
 * generic error forms hand back the throwable they were given, so a call site can write throw
 * error(e).
 */
package app.tracing;

/**
 * Mixin that logs through Logger under the implementing class; Logger.createInstance must run first.
 */
public interface Loggable {
	default void dump(byte[] bytes) {
		// Dumps the whole array, 16 bytes per row.
		Logger.dump(getTracingClass(), bytes, 0, bytes.length, 16);
	}

	default void error(String message) {
		Logger.error(getTracingClass(), message);
	}

	default void warn(String message) {
		Logger.warn(getTracingClass(), message);
	}

	default void wtf(String message) {
		Logger.wtf(getTracingClass(), message);
	}

	default void dump(byte[] bytes, int startIndex, int length, int countPerRow) {
		Logger.dump(getTracingClass(), bytes, startIndex, length, countPerRow);
	}

	default <T extends Throwable> T error(T e) {
		Logger.errorCause(getTracingClass(), e);
		return e;
	}

	default void warn(Throwable e) {
		Logger.warnCause(getTracingClass(), e);
	}

	default void wtf(String message, Throwable e) {
		Logger.wtfWith(getTracingClass(), message, e);
	}

	default <T extends Throwable> T error(String message, T e) {
		Logger.errorWith(getTracingClass(), message, e);
		return e;
	}

	default void warn(String message, Throwable e) {
		Logger.warnWith(getTracingClass(), message, e);
	}

	default void wtf(Throwable e) {
		// The described throwable doubles as the message, e.g. "java.io.IOException: disk full".
		Logger.wtfWith(getTracingClass(), getMessageFromThrowable(e), e);
	}

	default void debug(String message) {
		Logger.debug(getTracingClass(), message);
	}

	default String formatMessageFromThrowable(Throwable e, String message, Object... args) {
		// E.g. ("retry %d", 3) with IOException("x") gives "retry 3 - Exception:
		// java.io.IOException: x".
		return String.format(message, args) + " - Exception: " + getMessageFromThrowable(e);
	}

	default String getMessageFromThrowable(Throwable e) {
		return Logger.describeThrowable(e);
	}

	default Class<? extends Loggable> getTracingClass() {
		// Uses the instance's runtime class, so a subclass logs under its own name rather than the
		// interface's implementer declaring the method.
		return this.getClass();
	}

	default void info(String message) {
		Logger.info(getTracingClass(), message);
	}

	default Loggable trace() {
		Logger.trace(getTracingClass());
		return this;
	}

	default void verbose(String message) {
		Logger.verbose(getTracingClass(), message);
	}
}
