package app.reflect.property

import k4.c_2

interface PropertyAccessorDescriptor : c_2 {
    /**
     * Implementations report whether this accessor is the default one for its property.
     */
    fun isDefaultAccessor(): Boolean
}
