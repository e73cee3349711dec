/*
 * Static front end for tracing. createInstance sets up one shared TagLogger delegate, and every
 * static log method null-checks its arguments and then forwards to that delegate with the caller's
 * class name as the prefix. Calls made before createInstance fail in getDelegate. The delegate
 * built here is a QuietLogger, so among delegated calls only warn, error and wtf reach the Android
 * log. dumpBytes renders a hex-and-text table and hands it to writeLog.
 */
package app.tracing;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class Logger {

	// region Properties

	private static Logger instance;
	private final TagLogger delegate;

	// endregion

	// region Constructor

	private Logger(TagLogger logger) {
		this.delegate = logger;
	}

	// endregion

	// region Log methods

	public static Logger createInstance(String tag) {
		Preconditions.requireAllNonNull(tag);

		// Written straight to the Android log, not through the delegate, so it appears on every
		// call, even before an instance exists.
		Log.v(Logger.class.getName(), "createInstance");

		final String strippedTag = tag.replaceAll("com.example.", "");

		// Only the first call builds the instance; later calls return that instance, and their tag
		// is ignored.
		if (instance == null) {
			final TagLogger delegate = new QuietLogger(strippedTag);

			instance = new Logger(delegate);
		}

		return instance;
	}

	public static void trace(Class caller) {
		Preconditions.requireAllNonNull(caller);

	}

	// region Debug

	public static void debug(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().debug(caller.getName(), message);
	}

	// endregion

	// region Dump

	public static void dump(Class caller, byte[] bytes, int index, int length, int width) {
		Preconditions.requireAllNonNull(caller, bytes);

		// Passes the simple class name as the tag, whereas the other methods pass the full class
		// name.
		dumpBytes(caller.getSimpleName(), bytes, index, length, width);
	}

	public static void dumpBytes(String tag, byte[] bytes, int index, int length, int width) {
		Preconditions.requireAllNonNull(tag, bytes);

		// Rejects a negative start, a zero width or a range that runs past the array; e.g. index
		// 10 with length 8 on a 16-byte array fails because 18 > 16.
		if (index < 0 || width == 0 || bytes.length < length || index + length > bytes.length) {
			throw new IllegalArgumentException();
		}

		final StringBuilder builder = new StringBuilder("\n");

		builder.append("Total length: ").append(length).append("\n");

		// Each row covers width bytes starting at i; for index 0, length 20 and width 16, rows
		// start at 0 and 16.
		for (int i = index; i < index + length; i += width) {
			// The offset column is the decimal array index padded to four digits; Locale.US keeps
			// the digits ASCII.
			builder.append(String.format(Locale.US, "%04d:  ", i));

			for (int ii = 0; ii < width; ++ii) {
				// Cells past the end of the array are padded with three spaces, so the text column
				// stays aligned.
				if ((i + ii) < bytes.length) {
					// For a Byte, %x adds 256 to negative values, so -1 prints as FF.
					builder.append(String.format("%02x ", bytes[i + ii]).toUpperCase());
				} else {
					builder.append("   ");
				}
			}

			if (i < bytes.length) {
				final int textLength = Math.min(width, bytes.length - i);
				builder.append(" |  ");

				// ISO-8859-1 maps each byte to exactly one char, so the text lines up with the hex
				// cells; anything outside printable ASCII becomes a middle dot.
				final String rendered = new String(bytes, i, textLength, StandardCharsets.ISO_8859_1);
				final String cleanedUp = rendered.replaceAll("[^\\x20-\\x7E]", "\u00B7")
						.replaceAll("\r\n", " ")
						.replaceAll("\n",  " ");

				builder.append(cleanedUp);
			}

			builder.append(String.format("%n"));
		}

		// The tag takes the place of a class name as the prefix, and simpleName leaves a tag with
		// no dots unchanged.
		writeLog(tag, builder.toString());
	}

	// endregion

	// region Error

	public static void error(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().error(caller.getName(), message);
	}

	public static void errorWith(Class caller, String message, Throwable error) {
		Preconditions.requireAllNonNull(caller, message, error);

		getDelegate().errorWith(caller.getName(), message, error);
	}

	public static void errorCause(Class caller, Throwable error) {
		Preconditions.requireAllNonNull(caller, error);

		getDelegate().errorCause(caller.getName(), error);
	}

	// endregion

	// region Info

	public static void info(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().info(caller.getName(), message);
	}

	// endregion

	// region Verbose

	public static void verbose(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().verbose(caller.getName(), message);
	}

	// endregion

	// region Write Log

	public static void writeLog(String tag, String message) {
		Preconditions.requireAllNonNull(tag, message);

		getDelegate().verbose(tag, message);
	}

	// endregion

	// region Warning

	public static void warn(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().warn(caller.getName(), message);
	}

	public static void warnWith(Class caller, String message, Throwable error) {
		Preconditions.requireAllNonNull(caller, message, error);

		getDelegate().warnWith(caller.getName(), message, error);
	}

	public static void warnCause(Class caller, Throwable error) {
		Preconditions.requireAllNonNull(caller, error);

		getDelegate().warnCause(caller.getName(), error);
	}

	// endregion

	// region WTF

	public static void wtf(Class caller, String message) {
		Preconditions.requireAllNonNull(caller, message);

		getDelegate().wtf(caller.getName(), message);
	}

	public static void wtfWith(Class caller, String message, Throwable error) {
		Preconditions.requireAllNonNull(caller, message, error);

		getDelegate().wtfWith(caller.getName(), message, error);
	}

	// endregion

	// endregion

	// region Helper methods

	public static String simpleName(String name) {
		// E.g. "app.tracing.Logger" gives "Logger", "Logger" stays as it is, and null gives the
		// text "null" rather than failing.
		if (name == null) {
			return "null";
		}

		final int delimiter = name.lastIndexOf('.');

		if (delimiter == -1) {
			return name; //Already a simple name
		}
		return name.substring(delimiter + 1);
	}

	// endregion

	// region Accessor methods

	private static TagLogger getDelegate() {
		if (instance == null) {
			// An Error, not an Exception, so ordinary catch (Exception) blocks do not catch it.
			throw new ExceptionInInitializerError(
					"Must call Logger.createInstance first.");
		}
		return instance.delegate;
	}

	// endregion

	// region Error formatting helpers

	public static String describeThrowable(Throwable error) {
		// E.g. IOException("x") gives "java.io.IOException: x", a null or empty message gives
		// "java.io.IOException error", and a null throwable gives "Unspecified error".
		if (error == null) {
			return "Unspecified error";
		}

		final String name = error.getClass().getName();
		final String message = error.getMessage();
		if (message == null || message.isEmpty()) {
			return String.format("%s error", name);
		} else {
			return String.format("%s: %s", name, message);
		}
	}

	// endregion
}
