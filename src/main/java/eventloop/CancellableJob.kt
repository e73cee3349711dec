package eventloop

import java.util.concurrent.CancellationException

interface CancellableJob : Job {
    fun getCancellationException(): CancellationException
}
