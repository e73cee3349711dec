package reflection.internal

import i5.f_2
import j4.l_2
import j4.p0_2
import j4.x_2

/**
 * Every lookup throws UnsupportedReflectionError except getLocalProperty, which returns null for
 * any index.
 */
internal object UnsupportedDeclarationContainer : DeclarationContainer() {
    override fun getJavaClass(): Class<*> {
        throwUnsupported()
    }

    override fun getFunctions(name: f_2): Collection<x_2> {
        throwUnsupported()
    }

    override fun getLocalProperty(index: Int): p0_2? {
        return null
    }

    override fun getProperties(name: f_2): Collection<p0_2> {
        throwUnsupported()
    }

    override fun getDescriptors(): Collection<l_2> {
        throwUnsupported()
    }

    private fun throwUnsupported(): Nothing {
        throw UnsupportedReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
