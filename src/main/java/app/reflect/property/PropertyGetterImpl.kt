/*
 * Describes a Java getter as a property descriptor. The owner comes from ownerDescriptor and the
 * name from overriddenProperty; modality, visibility and source come from getterMethod, and it
 * carries no annotations.
 */
package app.reflect.property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor

/**
 * The flag after visibility is true exactly when overriddenGetter is given; the trailing arguments
 * are fixed as null, DECLARATION, false and null.
 */
class PropertyGetterImpl(
        ownerDescriptor: ClassDescriptor,
        getterMethod: SimpleFunctionDescriptor,
        overriddenGetter: SimpleFunctionDescriptor?,
        overriddenProperty: PropertyDescriptor) : JavaPropertyDescriptor(ownerDescriptor,
        AnnotationsImpl(emptyList()), getterMethod.modality,
        getterMethod.visibility, overriddenGetter != null,
        overriddenProperty.name, getterMethod.source, null, CallableMemberDescriptor.Kind.DECLARATION, false, null)
