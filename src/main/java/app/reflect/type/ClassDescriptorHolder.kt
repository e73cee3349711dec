package app.reflect.type

import j4.e_2

interface ClassDescriptorHolder : ClassifierType {

    /**
     * Non-null by signature; ClassTypeImpl returns the descriptor given to its constructor.
     */
    fun getClassDescriptor(): e_2
}
