package reflect.erasure

import reflection.internal.b0_2
import reflection.internal.x_2
import j4.e_2
import j4.f_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * For a type parameter with no class-like bound, the first bound's erasure is used, and with no
 * bounds at all, Any. Any other classifier throws b0_2.
 */
internal val KClassifier.jvmErasure: KClass<*>
    get() {
        return when (this) {
            is KTypeParameter -> {
                // Prefer the first upper bound that is a class, not an interface or annotation.
                upperBounds.firstOrNull {
                    // A bound that is not an x_2 throws ClassCastException here.
                    val classDescriptor = (it as x_2).e().W0()
                        .A()
                    (classDescriptor as? e_2)?.apply {
                        if (r() == f_2.INTERFACE || r() == f_2.ANNOTATION_CLASS) {
                            return@firstOrNull false
                        }
                    } ?: return@firstOrNull false
                    true
                }?.run { jvmErasure }
                    ?: upperBounds.firstOrNull()?.run {
                        jvmErasure
                    }
                    ?: Any::class
            }
            is KClass<*> -> this
            else
          -> throw b0_2("Cannot calculate JVM erasure for type: $this")
        }
    }

internal val KType.jvmErasure: KClass<*>
    get() {
        // A type with a null classifier throws b0_2 instead of falling back to Any.
        return (classifier?.jvmErasure
            ?: throw b0_2("Cannot calculate JVM erasure for type: $this"))
    }
