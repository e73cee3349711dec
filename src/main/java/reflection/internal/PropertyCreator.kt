package reflection.internal

import g3.y_2
import j4.p0_2
import j4.x_2
import m4.l_2

internal open class PropertyCreator(private val container: DeclarationContainer) :
    l_2<CallableImpl<*>, y_2>() {
    /**
     * receiverCount counts one for each non-null L() and U(), so it is 0, 1 or 2; Q() selects the
     * Property family over MemberProperty.
     */
    override fun b(descriptor: p0_2, data: y_2): CallableImpl<*> {
        val receiverCount: Int = (if (descriptor.L() != null) 1 else 0) +
                if (descriptor.U() != null) 1 else 0

        return when {
            descriptor.Q() -> when (receiverCount) {
                0 -> PropertyNoReceivers(container, descriptor)
                1 -> PropertyOneReceiver(container, descriptor)
                2 -> PropertyTwoReceivers(container, descriptor)
                else -> throw UnsupportedReflectionError("Unsupported property: $descriptor")
            }
            else -> when (receiverCount) {
                0 -> MemberPropertyNoReceivers(container, descriptor)
                1 -> MemberPropertyOneReceiver(container, descriptor)
                2 -> MemberPropertyTwoReceivers(container, descriptor)
                else -> throw UnsupportedReflectionError("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * Every function descriptor becomes a FunctionImpl, whatever its receivers.
     */
    override fun d(descriptor: x_2, data: y_2): CallableImpl<*> {
        return FunctionImpl(container, descriptor)
    }
}
