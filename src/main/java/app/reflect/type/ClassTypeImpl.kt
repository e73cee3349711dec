/*
 * Wraps one ClassDescriptor as a classifier type. Equality, hash code, default type and text form
 * all derive from that descriptor, so two instances over the same descriptor are equal.
 */
package app.reflect.type

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassTypeImpl(
        private val classDescriptor: ClassDescriptor,
        original: ClassTypeImpl?) : ClassifierType, ClassDescriptorHolder {

    private val original: ClassTypeImpl
    private val unsubstitutedDescriptor: ClassDescriptor

    init {
        // With no original passed, the instance is its own original.
        this.original = original ?: this
        this.unsubstitutedDescriptor = classDescriptor
    }

    override fun getDefaultType(): SimpleType {
        return classDescriptor.defaultType
    }

    /**
     * Anything that is not a ClassTypeImpl compares as unequal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeImpl)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun getClassDescriptor(): ClassDescriptor {
        return classDescriptor
    }

    override fun toString(): String {
        return "Class{" + getDefaultType() + "}"
    }

}
