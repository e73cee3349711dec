package launcher

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches the Home key while started: the system closes its dialogs with the reason "homekey" on a
 * press and "recentapps" on a long press.
 */
class HomeKeyWatcher(private val activity: Activity) {
    private var listener: HomeKeyListener? = null
    private var started = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("reason")) {
                "homekey" -> listener?.onHomeKeyPressed()
                "recentapps" -> listener?.onHomeKeyLongPressed()
            }
        }
    }

    fun setListener(listener: HomeKeyListener?) {
        this.listener = listener
    }

    fun start() {
        if (!started) {
            activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            started = true
        }
    }

    fun stop() {
        if (started) {
            activity.unregisterReceiver(receiver)
            started = false
        }
    }
}

interface HomeKeyListener {
    fun onHomeKeyPressed()
    fun onHomeKeyLongPressed()
}
