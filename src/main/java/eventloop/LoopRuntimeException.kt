/*
 * Runtime exception that passes its message and cause, both nullable, straight to
 * RuntimeException.
 */
package eventloop

class LoopRuntimeException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
