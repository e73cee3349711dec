/*
 * Runs the launcher's home screen under Robolectric on a prepared phone: a bound command service,
 * the setup-status and settings providers with one row each, a receiver for the urgent-response
 * action and icon providers under three authorities. It then adds home items through the
 * launcher's provider, builds LauncherActivity, runs the main looper until the list has three
 * rows, and prints the title, the carousel text and each row with its badge. All the setup comes
 * before the activity is built, so it is in place when the activity starts.
 */
package start

import android.content.ComponentName
import android.content.ContentValues
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.core.service.CommandService
import com.prireria.launcher.R
import com.prireria.launcher.home.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import suite.AppIconProvider
import suite.RowsProvider
import testing.Device

/**
 * Starts the launcher in Robolectric, its host here, on a phone with the suite's other apps
 * replaced by the stand-ins of stubs/, and prints what the home screen shows. README: how to run it.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStart {
    @Test
    fun start() {
        // setupService creates the service, and onBind hands its binder to serve, which makes a
        // bind to that component return it.
        Device.serve("com.cydatia.core", "com.cydatia.core.service.CommandService",
            Robolectric.setupService(CommandService::class.java).onBind(null))
        // The row never sets hasFivestarSubscription, so a query reports that column as null.
        Device.provide("com.prireria.lively.phonesetupstatus", RowsProvider("status", "code", "mdn", "imei", "hasFivestarSubscription"))
            .insert(Uri.parse("content://com.prireria.lively.phonesetupstatus"), ContentValues().apply {
                put("status", "Started"); put("code", 0); put("mdn", "5550100"); put("imei", "356938035643809")
            })
        Device.provide("phonesettings.example", RowsProvider("key", "value"))
            .insert(Uri.parse("content://phonesettings.example/settings"), ContentValues().apply {
                put("key", "URGENT_RESPONSE_SETTING"); put("value", "true")
            })
        val receiver = ComponentName("com.prireria.lively", "com.prireria.lively.receivers.UrgentResponseButtonPressedReceiver")
        shadowOf(Device.app.packageManager).addReceiverIfNotPresent(receiver)
        shadowOf(Device.app.packageManager).addIntentFilterForReceiver(receiver, IntentFilter("com.prireria.actions.URGENT_RESPONSE_BUTTON_PRESSED"))
        // Each authority gets its own provider instance.
        listOf("appdata.example", "provider.example", "com.prireria.appdata").forEach { Device.provide(it, AppIconProvider()) }

        // The suite's app drawer puts apps on the home screen through the launcher's provider.
        Device.addHomeItem("phone", "Phone", type = 2, editable = false)
        for ((packageName, label) in listOf("com.example.messages" to "Messages", "com.example.camera" to "Camera",
                "com.example.dialer" to "Dialer")) {
            Device.installApp(packageName, label)
            // Dialer is the only item given a parent, and Messages the only one with
            // notifications.
            Device.addHomeItem(packageName, label, parent = if (label == "Dialer") "phone" else null,
                notifications = if (label == "Messages") 2 else 0)
        }

        val home = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.list_view)
        // waitFor stops after 10 seconds without failing, so the output may list fewer rows.
        Device.waitFor { list.childCount == 3 }
        println("== ${home.findViewById<TextView>(R.id.title_action_bar).text}")
        println(home.findViewById<TextView>(R.id.text_name_carousel).text)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val badge = row.findViewById<TextView>(R.id.badge).text
            // The badge is printed in parentheses only when its text is non-empty.
            println("  " + row.findViewById<TextView>(R.id.name_text_view).text + if (badge.isNotEmpty()) "  ($badge)" else "")
        }
    }
}
