/*
 * Classifier type that hands back a ClassDescriptor through getClassDescriptor.
 */
package app.reflect.type

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorHolder : ClassifierType {

    fun getClassDescriptor(): ClassDescriptor
}
