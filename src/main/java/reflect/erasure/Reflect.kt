package reflect.erasure

import reflection.internal.k0_2
import h5.e_2
import h5.g_2
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
internal fun <R> Function<R>.reflect(): KFunction<R>? {
    // Returns null when the class has no Metadata, when d1 is empty, or when k0_2.f yields null.
    // Only bit 0x8 of xi is passed on.
    return javaClass.getAnnotation(Metadata::class.java)?.let { kmetadata ->
        kmetadata.d1.takeIf { it.isNotEmpty() }?.let { data ->
            g_2.j(data, kmetadata.d2).let { (nameResolver, proto) ->
                k0_2.f(
                    javaClass,
                    proto,
                    nameResolver,
                    f5.g_2(proto.f0()),
                    e_2(kmetadata.mv, (kmetadata.xi and 0x8) != 0),
                    LoadFunctionReference.instance
                )?.run {
                    d4.k_2(d4.b_2.i, this) as KFunction<R>
                }
            }
        }
    }
}
