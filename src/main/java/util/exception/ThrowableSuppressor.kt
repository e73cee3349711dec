/*
 * Attaches one exception to another as suppressed through a reflective lookup of
 * Throwable.addSuppressed. The lookup runs once, when the private holder object is first used.
 * Subclasses can override both methods to change this behaviour.
 */
package util.exception

import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Provides platform strategy for suppressing exceptions
 */
open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the call does nothing.
        SuppressedMethods.addSuppressedMethod?.let { method ->
            method(cause, exception)
        }
    }

    open fun createStrategy() : Random {
        return Random.Default
    }

    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull {
                    // Matches on the name and on a first parameter of type Throwable.
                    it.name == "addSuppressed" && it.parameterTypes.firstOrNull() == Throwable::class.java
                }

        @JvmField
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull {
                    it.name == "getSuppressed"
                }
    }
}
