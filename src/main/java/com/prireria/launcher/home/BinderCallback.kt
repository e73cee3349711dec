package com.prireria.launcher.home

import android.os.IBinder
import eventloop.r_2

/**
 * Usable as a plain function; invoke and onBinderReceived behave identically.
 */
class BinderCallback(private val channel: r_2<IBinder>): (IBinder) -> Unit {
    override fun invoke(binder: IBinder) = onBinderReceived(binder)
    fun onBinderReceived(binder: IBinder) {
        channel.l(binder)
    }
}
