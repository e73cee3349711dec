/*
 * Provides a callable reference that forwards its two arguments to
 * MemberDeserializer.loadFunction. Its name, owner and JVM signature are reported as those of that
 * method, and one shared instance is kept in the companion.
 */
package reflect.erasure

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Arity-2 reference whose invoke forwards to deserializer.loadFunction(proto). Name, owner and signature
 * describe that call.
 */
internal class LoadFunctionReference : FunctionReference(2), (MemberDeserializer, ProtoBuf.Function) -> Any? {

    override fun invoke(deserializer: MemberDeserializer, proto: ProtoBuf.Function) = deserializer.loadFunction(proto)

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    /**
     * The JVM descriptor takes one ProtoBuf$Function and returns a SimpleFunctionDescriptor; the
     * dollar sign is escaped so Kotlin does not treat it as a template.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    companion object {
        /**
         * The reference holds no state, so this one instance can be shared by all callers.
         */
        val instance = LoadFunctionReference()
    }
}
