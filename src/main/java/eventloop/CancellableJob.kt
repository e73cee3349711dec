/*
 * Job subtype that redeclares getCancellationException and opts into the internal coroutines API.
 */
package eventloop

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
interface CancellableJob : Job {
    override fun getCancellationException(): CancellationException
}
