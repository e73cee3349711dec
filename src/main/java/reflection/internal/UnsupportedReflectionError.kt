package reflection.internal

/**
 * Thrown when a reflection feature is not supported.
 */
internal class UnsupportedReflectionError(message: String) : Error(message)
