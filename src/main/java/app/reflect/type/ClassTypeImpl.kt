package app.reflect.type

import a6.i0_2
import j4.e_2

open class ClassTypeImpl(
        private val classDescriptor: e_2,
        original: ClassTypeImpl?) : ClassifierType, ClassDescriptorHolder {

    /**
     * Points to this instance when no original is given, so it is never null.
     */
    private val original: ClassTypeImpl
    private val unsubstitutedDescriptor: e_2

    init {
        this.original = original ?: this
        this.unsubstitutedDescriptor = classDescriptor
    }

    override fun getDefaultType(): i0_2 {
        return classDescriptor.s()
    }

    /**
     * Equality and hashCode use only the descriptor, so two instances with different originals
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeImpl)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun getClassDescriptor(): e_2 {
        return classDescriptor
    }

    override fun toString(): String {
        return "Class{" + getDefaultType() + "}"
    }

}
