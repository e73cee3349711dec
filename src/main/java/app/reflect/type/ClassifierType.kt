package app.reflect.type

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * A type that stands for a classifier, through that classifier's default type.
 */
interface ClassifierType {
    fun getDefaultType(): SimpleType
}
