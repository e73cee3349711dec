package app.reflect.type

import a6.b0_2

interface ClassTypeDescriptor : ClassifierType {

    /**
     * May return null, so callers must handle a missing type.
     */
    fun getType(): b0_2?
}
