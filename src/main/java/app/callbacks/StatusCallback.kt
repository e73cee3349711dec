package app.callbacks

/**
 * Callback with a suspending [process] step and a plain [accept] step,
 * both taking an optional owner.
 */
interface StatusCallback {
    suspend fun process(owner: Any? = null)
    fun accept(owner: Any? = null)
}
