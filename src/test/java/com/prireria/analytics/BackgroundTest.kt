/*
 * Robolectric tests of the analytics background work: the weekly status report, the per-screen
 * session report, the boot alarm and the task-manager menu row. Device.serve binds another
 * package's service name to the binder a helper object exposes, so the launcher's services reach
 * MessagingApp, AppDrawerApp and CallHistoryApp as they would reach installed apps. What the
 * services report is read back from the tracker's log tag, and Device.idle runs the queued work
 * before each check.
 */
package com.prireria.analytics

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import appdrawer.AppDrawerApp
import callhistory.CallHistoryApp
import com.prireria.launcher.R
import com.prireria.launcher.home.LauncherActivity
import com.prireria.launcher.utils.LauncherGlobalStatusService
import com.prireria.launcher.utils.OnBootAlarmReceiver
import messaging.MessagingApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Device

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    /**
     * A getter, so each read returns the log lines written up to that moment.
     */
    private val events get() = Device.log(AnalyticsTracker.TAG)

    @Test
    fun theStatusServiceReportsEachValueOfTheInstalledAppsAndStops() {
        val messaging = MessagingApp(activeThreads = 4, storedPictures = 12)
        Device.serve("com.prireria.messaging", "com.prireria.messaging.MessagingGlobalStatusService", messaging.status)
        Device.serve("com.prireria.appdrawer", "com.prireria.appdrawer.AppDrawerGlobalStatusService", AppDrawerApp(installedApps = 31).status)
        // The launcher's own status service is served as well, so the report includes its home-app
        // count.
        Device.serve(Device.app.packageName, LauncherGlobalStatusService::class.java.name,
            Robolectric.setupService(LauncherGlobalStatusService::class.java).onBind(null))

        val service = Robolectric.setupService(GlobalStatusService::class.java)
        Device.idle()
        // The suffix starting at ", screen" is cut off so only the event name and value are
        // compared.
        val reported = events.filter { it.startsWith("event: number_of") }.map { it.substringBefore(", screen") }
        // Expected order: messaging's two values, then the app drawer count, then the launcher's
        // home-app count, which is 0 because no home item was added.
        assertEquals(listOf("event: number_of_active_message_thread, value: 4", "event: number_of_stored_pictures, value: 12",
            "event: number_of_app_installed, value: 31", "event: number_of_home_apps, value: 0"), reported)
        // After reporting, the status service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aScreenOffReportsTheSessionSinceTheScreenWentOn() {
        Device.serve("com.prireria.messaging", "com.prireria.messaging.MessagingSentMessagesTrackerService",
            MessagingApp(sentMessages = 3).tracker)
        Device.serve("com.prireria.appdrawer", "com.prireria.appdrawer.AppDrawerTrackerService",
            AppDrawerApp(recentApps = listOf("com.example.mail")).tracker)
        val calls = CallHistoryApp()
        Device.serve("com.prireria.callhistory", "com.prireria.callhistory.OutgoingCallsTimeTrackerService", calls.tracker)
        Robolectric.setupService(UserSessionService::class.java)

        // Screen on starts a session; the call is added after it, so it falls inside the session
        // that screen off closes.
        Device.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        Device.idle()
        calls.calls.add(System.currentTimeMillis() to 65_000L)
        Device.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Device.idle()

        val sessions = events.filter { it.startsWith("session:") }
        // One on/off pair gives exactly one session line, ending with 3 messages, the one recent
        // app and the 65000 ms call.
        assertEquals(1, sessions.size)
        assertTrue(sessions[0], sessions[0].endsWith("messages sent 3, apps [com.example.mail], calls duration 65000"))
    }

    @Test
    fun aSessionIsReportedWithoutTheAppDrawer() {
        Device.serve("com.prireria.messaging", "com.prireria.messaging.MessagingSentMessagesTrackerService",
            MessagingApp(sentMessages = 1).tracker)
        Device.serve("com.prireria.callhistory", "com.prireria.callhistory.OutgoingCallsTimeTrackerService", CallHistoryApp().tracker)
        Robolectric.setupService(UserSessionService::class.java)
        Device.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        Device.idle()
        Device.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Device.idle()
        // With no app-drawer service bound, the session is still reported, with "apps []"; calls
        // duration is 0 because no call was added.
        assertTrue(events.single { it.startsWith("session:") }.endsWith("messages sent 1, apps [], calls duration 0"))
    }

    @Test
    fun aBootSetsTheWeeklyStatusAlarm() {
        // The receiver is called directly with the boot intent, so no broadcast delivery is
        // involved.
        OnBootAlarmReceiver().onReceive(Device.app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(Device.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // The last scheduled alarm is taken, which is the one this boot set.
        val alarm = alarms.last()
        // INTERVAL_DAY * 7 is one week between reports.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        assertEquals(GlobalStatusService::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The alarm's PendingIntent must be immutable.
        assertTrue(shadowOf(alarm.operation).isImmutable)
    }

    @Test
    fun theTaskManagerAsksToTurnOnTheAccessibilityServiceFirst() {
        // Accessibility is on, but only for another app's service.
        Settings.Secure.putInt(Device.app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // The enabled list names only another app's service, so the launcher's own service counts
        // as off.
        Settings.Secure.putString(Device.app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.example.reader/com.example.reader.ReaderService")
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, Intent().putExtra("TEST", true)).setup().get()
        activity.findViewById<View>(R.id.option_button).performClick()
        Device.idle()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.optionRecycler)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the fifth row (the task-manager row in buildOptions) and idles first.
        options.scrollToPosition(4)
        Device.idle()
        options.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        // The negative button of the "Allow access" dialog is the one that opens the accessibility
        // settings.
        assertEquals("Allow access", dialog.findViewById<android.widget.TextView>(R.id.dialog_title).text.toString())
        dialog.findViewById<View>(R.id.negative_button).performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(Device.app).nextStartedActivity.action)
    }
}
