package helpers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs a suspending block in a new coroutine scope built from a given context.
 */
open class CoroutineScopeDelegate {

    /**
     * Suspends until block returns, then resumes in the caller's context with block's result.
     */
    open suspend fun <R> coroutineScope(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> R
    ): R {
        return withContext(context) {
            block()
        }
    }

}
