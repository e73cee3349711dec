package app.reflect.property

import j4.e_2
import j4.p0_2
import j4.u0_2

/**
 * The boolean built from overriddenGetter is true only when an overridden getter is passed.
 */
class PropertyGetterImpl(
        ownerDescriptor: e_2,
        getterMethod: u0_2,
        overriddenGetter: u0_2?,
        overriddenProperty: p0_2) : PropertyAccessorDescriptorImpl(ownerDescriptor,
        k4.g_2.c.b(), getterMethod.p(),
        getterMethod.h(), overriddenGetter != null,
        overriddenProperty.b(), getterMethod.k(), null, j4.b_2.a_2.DECLARATION, false, null)
