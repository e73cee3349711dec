/*
 * Forwards each received binder into a coroutine channel with trySend, which never suspends; its
 * result is ignored.
 */
package com.prireria.launcher.home

import android.os.IBinder
import kotlinx.coroutines.channels.SendChannel

class BinderCallback(private val channel: SendChannel<IBinder>): (IBinder) -> Unit {
    override fun invoke(binder: IBinder) = onBinderReceived(binder)
    fun onBinderReceived(binder: IBinder) {
        channel.trySend(binder)
    }
}
