/*
 * Classifier type whose getType returns a KotlinType or null.
 */
package app.reflect.type

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassTypeDescriptor : ClassifierType {

    fun getType(): KotlinType?
}
