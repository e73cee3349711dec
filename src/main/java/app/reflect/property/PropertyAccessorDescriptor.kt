/*
 * Annotated descriptor that reports through isDefaultAccessor whether it is a default accessor.
 */
package app.reflect.property

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface PropertyAccessorDescriptor : Annotated {
    fun isDefaultAccessor(): Boolean
}
