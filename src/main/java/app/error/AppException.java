package app.error;

/**
 * Unchecked exception that carries either an error message or a cause.
 */
public final class AppException extends RuntimeException {

    /**
     * Constructor
     *
     * @param message The error message
     */
    public AppException(String message) {
        super(message);
    }

    /**
     * Constructor
     *
     * @param error The Throwable to wrap as the cause
     */
    public AppException(Throwable error) {
        // The message becomes the cause's toString(), or null when the cause is null.
        super(error);
    }
}
