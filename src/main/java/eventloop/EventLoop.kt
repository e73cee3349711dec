/*
 * Base dispatcher that keeps a lazily created FIFO queue of Runnables and a packed use counter.
 * Callers enqueue tasks and drain them one at a time with processNextTask, which runs each task on
 * the calling thread. incrementUseCount and decrementUseCount bracket each use, and shutdown runs
 * once the count drops to zero or below after a regular use was registered.
 */
package eventloop

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    private var useCount = 0L
    private var shutdownRequested = false
    private var taskQueue: ArrayDeque<Runnable>? = null

    // Unconfined uses are counted in the upper 32 bits, all other uses in the lower bits.
    private fun useCountUnit(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
    /**
     * Example: one unconfined use and two regular uses give 4294967298, which is at least 1 shl
     * 32, so the result is true.
     */
    val isUnconfined: Boolean
        get() = useCount >= useCountUnit(true)
    val isQueueEmpty: Boolean
        get() {
            return taskQueue?.isEmpty() ?: true
        }

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountUnit(unconfined)
        if (!unconfined)
            shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountUnit(unconfined)
        // The loop stays alive while any use, regular or unconfined, is still counted.
        if (useCount > 0)
            return
        if(shutdownRequested)
            shutdown()
    }

    fun enqueue(task: Runnable) {
        (taskQueue ?: ArrayDeque<Runnable>().also { taskQueue = it }).addLast(task)
    }

    fun processNextTask(): Boolean {
        // Returns false when the queue is empty or was never created. Otherwise the head task is
        // removed before it runs, so a task that enqueues more work does not run again.
        return (taskQueue?.removeFirstOrNull() ?: return false).run {
            run()
            true
        }
    }

    protected open val nextTaskTime: Long
        get() {
            return taskQueue?.let {
                // Zero means a task is ready now. Long.MAX_VALUE means nothing is waiting, and it
                // is also returned before the first enqueue.
                if (it.isEmpty()) Long.MAX_VALUE else 0L
            } ?: Long.MAX_VALUE
        }

    open fun shutdown() {

    }
}
