/*
 * Robolectric tests of the home screen LauncherActivity and of WebViewActivity. They cover the
 * item list and its badges, taps, the options menu and its results, the phone setup banner, the
 * urgent-response button and the broadcast receivers. The setup status and the phone settings come
 * from RowsProvider instances registered under the authorities the activity queries. Each status
 * call inserts a new row, and the tests wait for the activity to react before checking views.
 */
package com.prireria.launcher.home

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.prireria.launcher.R
import com.prireria.launcher.addremoveapp.AddHomeAppActivity
import com.prireria.launcher.addremoveapp.RemoveHomeAppActivity
import com.prireria.launcher.reorderapps.ReorderHomeAppsActivity
import com.prireria.uilibrary.components.options.ToastDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import suite.RowsProvider
import testing.Device

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * Tests that need the setup status watched start with test = false;
     * theSetupStatusIsNoLongerWatched shows one observer registered in that case.
     */
    private fun start(test: Boolean = true): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java, Intent().putExtra("TEST", test)).setup().get()

    /**
     * Attached children only; the home list is list_view, not app_list.
     */
    private fun rows(activity: Activity, list: Int = R.id.list_view): List<View> {
        val recycler = activity.findViewById<RecyclerView>(list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the provider so later status calls can insert more rows into it.
     */
    private fun phoneSetup(): RowsProvider =
        Device.provide("com.prireria.lively.phonesetupstatus",
            RowsProvider("status", "code", "mdn", "imei", "hasFivestarSubscription"))

    /**
     * Every row carries the same mdn and imei; showsEachPhoneSetupStatus checks that the imei
     * appears in the failure dialog.
     */
    private fun status(provider: RowsProvider, status: String, code: Int = 0, subscribed: Int = 0) {
        provider.insert(Uri.parse("content://com.prireria.lively.phonesetupstatus"), ContentValues().apply {
            put("status", status); put("code", code); put("mdn", "5550100"); put("imei", "356938035643809")
            put("hasFivestarSubscription", subscribed)
        })
    }

    private fun urgentResponseSetting(enabled: Boolean) {
        // The value is stored as the string "true" or "false".
        Device.provide("phonesettings.example", RowsProvider("key", "value"))
            .insert(Uri.parse("content://phonesettings.example/settings"), ContentValues().apply {
                put("key", "URGENT_RESPONSE_SETTING"); put("value", enabled.toString())
            })
        val receiver = ComponentName("com.prireria.lively", "com.prireria.lively.receivers.UrgentResponseButtonPressedReceiver")
        shadowOf(Device.app.packageManager).addReceiverIfNotPresent(receiver)
        // A receiver with this action in the other package gives the button's broadcast a target;
        // the long-press test checks that package.
        shadowOf(Device.app.packageManager).addIntentFilterForReceiver(receiver,
            android.content.IntentFilter("com.prireria.actions.URGENT_RESPONSE_BUTTON_PRESSED"))
    }

    /** The home screen once phone setup succeeded with the urgent-response setting on. */
    private fun startWithUrgentButton(subscribed: Int): Pair<LauncherActivity, UrgentResponseButton> {
        // The setting and the Success status are in place before start, so the activity sees both
        // when it loads.
        urgentResponseSetting(true)
        status(phoneSetup(), "Success", subscribed = subscribed)
        val activity = start(test = false)
        val button = activity.findViewById<UrgentResponseButton>(R.id.urgent_response_button)
        // The button becomes visible asynchronously, after both sources are read.
        Device.waitFor { button.visibility == View.VISIBLE }
        return activity to button
    }

    @Test
    fun listsTheHomeItemsInOrderWithTheirBadges() {
        Device.installApp("com.example.mail", "Mail")
        Device.installApp("com.example.maps", "Maps")
        Device.addHomeItem("com.example.mail", "Mail", notifications = 120)
        Device.addHomeItem("com.example.maps", "Maps")
        val activity = start()
        Device.waitFor { rows(activity).size == 2 }

        val rows = rows(activity)
        assertEquals(listOf("Mail", "Maps"), rows.map { it.text(R.id.name_text_view) })
        // 120 notifications are shown as "99+".
        assertEquals("99+", rows[0].text(R.id.badge))
        // With no notifications the whole badge container is GONE.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.badge_container).visibility)
        assertEquals("Home", activity.findViewById<TextView>(R.id.title_action_bar).text.toString())
    }

    @Test
    fun aTapOpensTheAppOrTheFolder() {
        Device.installApp("com.example.mail", "Mail")
        Device.addHomeItem("com.example.mail", "Mail")
        // type = 2 makes a folder row rather than an app row.
        Device.addHomeItem("phone", "Phone", type = 2)
        val activity = start()
        Device.waitFor { rows(activity).size == 2 }

        rows(activity)[0].performClick()
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName("com.example.mail", "com.example.mail.MainActivity"), launched.component)
        // The app is launched with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(launched.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        rows(activity)[1].performClick()
        // A folder opens FolderActivity for a result with request code 1030, carrying the item's
        // identifier as "parent".
        val folder = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FolderActivity::class.java.name, folder.intent.component!!.className)
        assertEquals(1030, folder.requestCode)
        assertEquals("phone", folder.intent.getStringExtra("parent"))
    }

    @Test
    fun theOptionsMenuStartsTheEditingScreensAndSendsItsEvents() {
        val activity = start()
        activity.findViewById<View>(R.id.option_button).performClick()
        val menu = ShadowDialog.getLatestDialog()
        Device.idle()
        val screens = listOf(AddHomeAppActivity::class.java to 1000, RemoveHomeAppActivity::class.java to 1010,
            ReorderHomeAppsActivity::class.java to 1020)
        screens.forEachIndexed { index, (screen, code) ->
            menu.show()
            Device.idle()
            // Child index follows buildOptions order: add, remove, reorder.
            menu.findViewById<RecyclerView>(R.id.optionRecycler).getChildAt(index).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(screen.name, started.intent.component!!.className)
            assertEquals(code, started.requestCode)
        }
        // Each option sends its event with the home screen's name and class.
        assertTrue(Device.log(AnalyticsTracker.TAG).contains("event: add_home_apps, value: null, screen: Home Screen, class: LauncherActivity"))
    }

    @Test
    fun showsEachPhoneSetupStatus() {
        val provider = phoneSetup()
        val activity = start(test = false)
        val banner = activity.findViewById<View>(R.id.linear_progress_dashboard)
        // Started shows "in progress", while PausedSim, PausedNetwork and Failed all show
        // "paused".
        val expected = listOf("Started" to "Phone setup in progress", "PausedSim" to "Phone setup paused",
            "PausedNetwork" to "Phone setup paused", "Failed" to "Phone setup paused")
        for ((status, title) in expected) {
            status(provider, status, code = 7)
            // Waits until the class of the observed status value has the inserted status as its
            // simple name.
            Device.waitFor { activity.veltaVoStatusLiveData.value?.javaClass?.simpleName == status }
            Device.settle()
            assertEquals(title, banner.text(R.id.text_name_carousel))
            assertEquals(View.VISIBLE, banner.visibility)
        }
        banner.performClick()
        val failed = ShadowDialog.getLatestDialog()
        // Code 7 is shown zero-padded as "07".
        assertEquals("07", failed.findViewById<TextView>(R.id.text_black_box).text.toString())
        assertEquals("356938035643809", failed.findViewById<TextView>(R.id.text_imei).text.toString())

        status(provider, "Success")
        // Success hides the banner.
        Device.waitFor { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun theUrgentResponseButtonFollowsThePhoneSettingAndItsLongPressCalls() {
        val (_, button) = startWithUrgentButton(subscribed = 1)
        assertEquals(View.VISIBLE, button.visibility)

        // A long press broadcasts to the receiver's package with BUTTON_PRESS "long".
        button.performLongClick()
        val call = shadowOf(Device.app).broadcastIntents.last { it.action == "com.prireria.actions.URGENT_RESPONSE_BUTTON_PRESSED" }
        assertEquals("com.prireria.lively", call.component!!.packageName)
        assertEquals("long", call.getStringExtra("com.prireria.extras.BUTTON_PRESS"))
    }

    @Test
    fun theUrgentResponseButtonStaysHiddenWhenTheSettingIsOff() {
        urgentResponseSetting(false)
        val activity = start()
        Device.idle()
        // With the setting off, the button stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.urgent_response_button).visibility)
    }

    @Test
    fun anAddedAppShowsItsToast() {
        val removedByUser = Device.app.getSharedPreferences("isAppRemovedByUser", android.content.Context.MODE_PRIVATE)
        // The app is first marked as removed by the user.
        removedByUser.edit().putBoolean("com.example.mail", true).commit()
        val activity = start()
        val add = Intent(activity, AddHomeAppActivity::class.java)
        activity.startActivityForResult(add, 1000)
        // Delivers the add screen's result as it would arrive for request 1000.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK,
            Intent().putExtra("firstAddedPackageToLauncher", "com.example.mail"))
        val toast = ShadowDialog.getLatestDialog() as ToastDialog
        assertEquals("Update applied", toast.binding.resultTitle.text.toString())
        assertEquals("The app was added to your home page.", toast.binding.resultSubtitle.text.toString())
        // The default in this read is true, so false means the flag was stored as false.
        assertEquals(false, removedByUser.getBoolean("com.example.mail", true))
    }

    @Test
    fun aNotificationBroadcastRefreshesTheBadges() {
        Device.installApp("com.example.mail", "Mail")
        Device.addHomeItem("com.example.mail", "Mail")
        val activity = start()
        Device.waitFor { rows(activity).size == 1 }
        // The stored count is updated first; the badge shows that stored value after the
        // broadcast.
        launcher.LauncherRepository(Device.app).updateNotifications("com.example.mail", 2, 0, true)
        activity.sendBroadcast(Intent("com.prireria.launcher.NOTIFICATION")
            .putExtra("package", "com.example.mail").putExtra("operation", "posted").putExtra("number", 2))
        Device.waitFor { rows(activity)[0].text(R.id.badge) == "2" }
        assertEquals("2", rows(activity)[0].text(R.id.badge))
        val registered = shadowOf(Device.app).registeredReceivers.single { it.intentFilter.hasAction("com.prireria.launcher.NOTIFICATION") }
        // The notification receiver is registered with RECEIVER_NOT_EXPORTED.
        assertTrue(registered.flags and Context.RECEIVER_NOT_EXPORTED != 0)
    }

    @Test
    fun theMessagingRowWithoutAnSmsAppOpensNothing() {
        // The package is installed with no activity, so the row has nothing to resolve and the tap
        // starts nothing.
        shadowOf(Device.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.prireria.messaging"
            applicationInfo = ApplicationInfo().apply { packageName = "com.prireria.messaging"; enabled = true }
        })
        Device.addHomeItem("com.prireria.messaging", "Messages")
        val activity = start()
        Device.waitFor { rows(activity).size == 1 }
        rows(activity)[0].performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theSetupStatusIsNoLongerWatchedOnceTheHomeScreenIsGone() {
        phoneSetup()
        val screen = Robolectric.buildActivity(LauncherActivity::class.java, Intent().putExtra("TEST", false)).setup()
        val observers = { shadowOf(Device.app.contentResolver).getContentObservers(Uri.parse("content://com.prireria.lively.phonesetupstatus")) }
        // One observer on the status uri while the screen lives, none after destroy.
        assertEquals(1, observers().size)
        screen.destroy()
        Device.idle()
        assertEquals(0, observers().size)
    }

    @Test
    fun theFirstSuccessfulSetupOffersTheTour() {
        val tutorial = ComponentName("com.prireria.help", "com.prireria.help.TutorialActivity")
        // The tour goes through startIfThere, which needs an exported activity whose filter has
        // CATEGORY_DEFAULT.
        shadowOf(Device.app.packageManager).addActivityIfNotPresent(tutorial).exported = true
        shadowOf(Device.app.packageManager).addIntentFilterForActivity(tutorial,
            android.content.IntentFilter("com.prireria.help.ONLINE_TUTORIAL").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        status(phoneSetup(), "Success")
        val activity = start(test = false)
        Device.idle()
        val tour = ShadowDialog.getLatestDialog()
        assertEquals("Welcome to your phone", tour.findViewById<TextView>(R.id.dialog_title).text.toString())
        // Accepting the tour starts the tutorial with key "onboardingflow".
        tour.findViewById<View>(R.id.positive_button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("onboardingflow", started.getStringExtra("key"))
    }

    @Test
    fun theHomeKeyClosesTheOptionsMenuFirst() {
        val activity = start()
        activity.findViewById<View>(R.id.option_button).performClick()
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        // The system close-dialogs broadcast with reason "homekey" dismisses the open menu.
        activity.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        Device.idle()
        assertTrue(!menu.isShowing)
    }

    @Test
    fun aRemovedPackageIsRelayedAsAnAppListUpdate() {
        // The receiver is called directly and relays the removal as the app-list-updated
        // broadcast.
        LauncherActivity.AppRemovedReceiver().onReceive(Device.app, Intent(Intent.ACTION_PACKAGE_REMOVED))
        assertEquals("com.prireria.appdrawer.APPLISTUPDATED", shadowOf(Device.app).broadcastIntents.last().action)
    }

    @Test
    fun theWebPageLoadsItsAddressAndItsButtonDials() {
        val url = "https://www.app-vendor.example/services-apps/urgent-response-mobile"
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("key_url", url)).setup().get()
        val web = page.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Following a link inside the page adds it to the page's history.
        listOf(url, "$url/plans").forEach { shadowOf(web).pushEntryToHistory(it) }
        page.onBackPressedDispatcher.onBackPressed()
        // Back calls goBack once and the page stays open.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.health_safety_button).performClick()
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The button dials a tel: number with ACTION_DIAL rather than calling it.
        assertEquals("tel:8005550100", dial.dataString)
    }

    @Test
    fun withoutSubscriptionTheButtonExplainsTheServiceAndLeadsToItsPage() {
        val (activity, button) = startWithUrgentButton(subscribed = 0)
        // Without a subscription the button shows its left badge, and tapping the badge opens the
        // explanation popup.
        button.binding.leftBadge.badgeView.performClick()
        Device.waitFor { activity.findViewById<View>(R.id.popup_primary_button) != null }
        assertEquals("Urgent Response", activity.findViewById<TextView>(R.id.content_title).text.toString())

        // The popup's primary button opens WebViewActivity with the service page in key_url.
        activity.findViewById<View>(R.id.popup_primary_button).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app-vendor.example/services-apps/urgent-response-mobile", page.getStringExtra("key_url"))

        // Subscribed later, a tap on the button shows its popup: the touches are no longer held.
        status(phoneSetup(), "Success", subscribed = 1)
        // The badge hides once the new status reports a subscription.
        Device.waitFor { button.binding.leftBadge.badgeView.visibility == View.GONE }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A raw down/up pair counts as a tap and opens the popup, which logs its event.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        Device.idle()
        assertTrue(Device.log(AnalyticsTracker.TAG).any { it.startsWith("event: UR_HomeScreen_Toast") })
    }

    @Test
    fun aFailedActivationShowsItsErrorInsteadOfTheButton() {
        urgentResponseSetting(true)
        // Failed with code 3 while the setting is on shows the failure view in place of the
        // button.
        status(phoneSetup(), "Failed", code = 3)
        val activity = start(test = false)
        val failed = activity.findViewById<View>(R.id.activationFailedView)
        Device.waitFor { failed.visibility == View.VISIBLE }
        failed.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Urgent Response is not active", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        // The failure dialog has no negative button.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.negative_button).visibility)
    }
}
