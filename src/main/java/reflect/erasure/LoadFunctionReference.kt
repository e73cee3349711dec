package reflect.erasure

import d5.i_2
import j4.u0_2
import w5.u_2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Arity-2 reference whose invoke forwards to p1.n(p2). Name, owner and signature describe that
 * call.
 */
internal class LoadFunctionReference : FunctionReference(2), (u_2, i_2) -> u0_2? {

    override fun invoke(p1: u_2, p2: i_2) = p1.n(p2)

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = u_2::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    companion object {
        /**
         * It holds no state, so one shared instance serves every caller.
         */
        val instance = LoadFunctionReference()
    }
}
