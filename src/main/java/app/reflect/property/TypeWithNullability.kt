package app.reflect.property

import a6.b0_2

/**
 * Holds a type and its nullability flag; both are fixed at construction.
 */
class TypeWithNullability(
        private val type: b0_2,
        private val nullable: Boolean) {

    fun isNullable(): Boolean {
        return nullable
    }

    fun getType(): b0_2 {
        return type
    }
}
