package features

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The urgent-response button is offered when the phone-setup app that handles its long press is
 * on the device.
 */
object UrgentResponseSupport {
    fun isSupported(context: Context): Boolean {
        val receiver = Intent("com.prireria.actions.URGENT_RESPONSE_BUTTON_PRESSED").setComponent(
            ComponentName("com.prireria.lively", "com.prireria.lively.receivers.UrgentResponseButtonPressedReceiver"))
        return context.packageManager.queryBroadcastReceivers(receiver, 0).isNotEmpty()
    }
}
