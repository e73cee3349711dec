package callhistory

/**
 * Stand-in for the call-history app (com.prireria.callhistory), another program of the suite that
 * is not part of this project: its tracker adds up the outgoing calls the run gives it that started
 * within the asked time span.
 */
class CallHistoryApp {
    /** Outgoing calls as (start time, duration), in milliseconds. */
    val calls = mutableListOf<Pair<Long, Long>>()

    val tracker = object : ICallHistoryTracker.Stub() {
        override fun callDuration(start: Long, end: Long) =
            calls.filter { (time, _) -> time in start..end }.sumOf { (_, duration) -> duration }
    }
}
