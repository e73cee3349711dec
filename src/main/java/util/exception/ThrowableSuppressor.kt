package util.exception

import java.lang.reflect.Method
import x3.b_2
import x3.c_2

/**
 * Provides platform strategy for suppressing exceptions
 */
open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.let { method ->
            method(cause, exception)
        }
    }

    open fun createStrategy() : c_2 {
        return b_2()
    }

    /**
     * Looked up once when first used; a lookup is null if this runtime's Throwable lacks that
     * method, and addSuppressed then does nothing.
     */
    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull {
                    // Matching the parameter type picks addSuppressed(Throwable) only.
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
