/*
 * Binds to one fixed service component and tracks the connections so close() can release them.
 * BindingActions builds the intent and starts binding. Each ConnectionListener records whether its
 * service is currently connected and hands the binder to its callback. Callers add listeners to
 * connections themselves, because close() only unbinds what the list holds.
 */
package app.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Helper class to ensure services are properly bounded.
 */
class ServiceBinder(val context: Context) : AutoCloseable {

    /**
     * Nothing here adds to this list; a listener bound without being added is not unbound by
     * close().
     */
    val connections: MutableList<ConnectionListener> = mutableListOf()

    /**
     * Every listener is unbound, connected or not: a binding stays registered after its service
     * dies. The list itself is left as is.
     */
    override fun close() {
        connections.forEach {
            BindingActions.unbindAction(context, it)
        }
    }

    object BindingActions {

        val intentFactory: () -> Intent = { Intent() }

        val bindAction: (Context, ServiceConnection) -> Boolean = { context, connection: ServiceConnection ->

            intentFactory
                .invoke()
                .setComponent(
                    ComponentName(
                        "com.cydatia.core",
                        "com.cydatia.core.service.CommandService"
                    )
                )
                .let {
                    // BIND_AUTO_CREATE starts the service if it is not running. The Boolean result
                    // reports whether the binding request was accepted, not whether the service is
                    // connected yet.
                    context.bindService(it, connection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
                }
        }

        val unbindAction: (Context, ServiceConnection) -> Unit = { context, connection: ServiceConnection ->
            context.unbindService(connection)
        }
    }

    class ConnectionListener(private val onConnected: (IBinder?) -> Unit) : ServiceConnection {

        private var connected: Boolean = false

        val isConnected
            get() = this.connected

        /**
         * The flag is set before the callback, so the callback already sees isConnected as true.
         */
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            connected = true
            onConnected.invoke(binder)
        }

        /**
         * Only the flag is reset and the callback is not notified; a later reconnect calls
         * onServiceConnected again.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            connected = false
        }
    }

}
