/*
 * Pairs a KotlinType with a nullability flag, both fixed at construction and only read back.
 */
package app.reflect.property

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeWithNullability(
        private val type: KotlinType,
        private val nullable: Boolean) {

    fun isNullable(): Boolean {
        return nullable
    }

    fun getType(): KotlinType {
        return type
    }
}
