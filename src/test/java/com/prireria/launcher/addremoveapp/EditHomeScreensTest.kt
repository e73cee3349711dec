/*
 * Robolectric tests of the add, remove and reorder screens and the folder screen, plus icon
 * loading in three adapters. Device seeds installed apps, home items and content providers. The
 * tests read back what the screens stored through a fresh LauncherRepository or through homeRows.
 * Lists are read from the RecyclerView's attached children, so only laid-out rows are seen, and
 * Device.waitFor polls until the asynchronously loaded list reaches the expected size.
 */
package com.prireria.launcher.addremoveapp

import android.app.Activity
import android.app.Notification
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.reorder.DragStartListener
import app.home.reorder.HomeAppsAdapter
import com.prireria.launcher.R
import com.prireria.launcher.home.FolderActivity
import com.prireria.launcher.notifications.LauncherNotificationListenerService
import com.prireria.launcher.reorderapps.ReorderHomeAppsActivity
import com.prireria.launcher.utils.LauncherUris
import launcher.HomeItemAdapter
import launcher.LauncherRepository
import model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import suite.AppIconProvider
import testing.Device
import ui.itemlist.ItemListAdapter
import helpers.LazyUpdateAdapter

@RunWith(RobolectricTestRunner::class)
class EditHomeScreensTest {
    /**
     * A getter that builds a new repository on each access, so every read sees the provider's
     * current rows.
     */
    private val repository get() = LauncherRepository(Device.app)

    /**
     * childCount counts only attached children, so rows off screen are missing from the result.
     */
    private fun rows(activity: Activity, list: Int = R.id.app_list): List<View> {
        val recycler = activity.findViewById<RecyclerView>(list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Item rows have name_text_view; header rows have only txt_header_name, so the elvis falls
     * back to it.
     */
    private fun View.name() = findViewById<TextView>(R.id.name_text_view)?.text?.toString()
        ?: findViewById<TextView>(R.id.txt_header_name).text.toString()

    /** Every home row with its visible flag, as the provider serves them. */
    private fun homeRows(): Map<String, Int> =
        Device.app.contentResolver.query(com.prireria.launcher.utils.LauncherUris.HOME_URI, arrayOf("label", "visible"),
            "1=1", null, "_id")!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toMap() }

    @Test
    fun addsTheCheckedAppsToHome() {
        Device.provide("com.prireria.appdata", AppIconProvider())
        Device.installApp("com.example.mail", "Mail")
        Device.installApp("com.example.maps", "Maps")
        Device.installApp("com.example.news", "News")
        val activity = Robolectric.buildActivity(AddHomeAppActivity::class.java).setup().get()
        // Four rows: the explanation header (type 2) and the three installed apps; the add list
        // shows no letter headers.
        Device.waitFor { rows(activity).size == 4 }
        assertEquals(listOf("Choose the apps to put on your home page.", "Mail", "Maps", "News"), rows(activity).map { it.name() })
        val done = activity.findViewById<View>(R.id.add_apps_done)
        // Done stays disabled until at least one app is checked.
        assertEquals(false, done.isEnabled)

        // Rows 1 and 3 are Mail and News; tapping the container toggles the row's checked flag.
        rows(activity)[1].findViewById<View>(R.id.container_linear_layout).performClick()
        rows(activity)[3].findViewById<View>(R.id.container_linear_layout).performClick()
        Device.idle()
        assertTrue(done.isEnabled)
        done.performClick()

        // Only the checked apps reach home, in list order.
        assertEquals(listOf("Mail", "News"), repository.loadItems().map { it.label })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result names the first checked app in list order.
        assertEquals("com.example.mail", shadowOf(activity).resultIntent.getStringExtra("firstAddedPackageToLauncher"))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("returnLauncher", false))
    }

    @Test
    fun anEmptyAddListShowsItsText() {
        val activity = Robolectric.buildActivity(AddHomeAppActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.empty_text)
        // With no installed apps the list stays empty and its empty text is shown instead.
        Device.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun removesEditableItemsAndHidesTheOthers() {
        Device.addHomeItem("com.example.mail", "Mail")
        Device.addHomeItem("com.example.maps", "Maps", editable = false)
        val activity = Robolectric.buildActivity(RemoveHomeAppActivity::class.java).setup().get()
        Device.waitFor { rows(activity).size == 4 }
        // The remove list adds a letter section header ("M", type 1) before the items it groups.
        assertEquals(listOf("Choose the apps to take off your home page.", "M", "Mail", "Maps"), rows(activity).map { it.name() })

        rows(activity)[2].findViewById<View>(R.id.container_linear_layout).performClick()
        rows(activity)[3].findViewById<View>(R.id.container_linear_layout).performClick()
        activity.findViewById<View>(R.id.remove_button_layout).performClick()
        // The confirmation dialog's negative button is the one that performs the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button).performClick()

        // The editable Mail row is deleted; Maps, added with editable = false, stays in the
        // provider with visible 0.
        assertEquals(mapOf("Maps" to 0), homeRows())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("appsRemovedFromLauncher", false))
    }

    @Test
    fun theRemoveListFollowsTheHomeItemsWhenShownAgain() {
        Device.addHomeItem("com.example.mail", "Mail")
        Device.addHomeItem("com.example.maps", "Maps")
        // The controller is kept so the screen can be paused and resumed later.
        val screen = Robolectric.buildActivity(RemoveHomeAppActivity::class.java).setup()
        val activity = screen.get()
        Device.waitFor { rows(activity).size == 4 }
        Device.addHomeItem("com.example.news", "News")
        // Resuming reloads the list, so News added while the screen was shown appears under a new
        // "N" header.
        screen.pause().resume()
        Device.waitFor { rows(activity).size >= 5 }
        // Only the first five rows are compared, since later rows may not be laid out.
        assertEquals(listOf("Choose the apps to take off your home page.", "M", "Mail", "Maps", "N"), rows(activity).map { it.name() }.take(5))
    }

    @Test
    fun backLeavesTheRemoveScreen() {
        val activity = Robolectric.buildActivity(RemoveHomeAppActivity::class.java).setup().get()
        // Back with nothing selected finishes the screen at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun iconsFromTheIconProvidersAreClosedAndNotCarriedToTheNextRow() {
        val served = mutableListOf<ParcelFileDescriptor>()
        // Each authority serves icons and records every file descriptor it opens, so the test can
        // check that all of them were closed.
        for (authority in listOf("provider.example", "appdata.example", "com.prireria.appdata")) Device.provide(authority, object : AppIconProvider() {
            override fun openFile(uri: Uri, mode: String) = super.openFile(uri, mode).also { served.add(it) }
        })
        Device.installApp("com.example.mail", "Mail")
        Device.addHomeItem("com.example.mail", "Mail")
        Device.addHomeItem("com.example.maps", "Maps")
        Device.app.contentResolver.update(LauncherUris.HOME_URI, ContentValues().apply { put("icon", "apps://com.example.mail") },
            "identifier=?", arrayOf("com.example.mail"))
        val items = repository.loadItems()
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val reorder = HomeAppsAdapter(context, object : DragStartListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}
        }).apply { setApps(items) }
        val home = HomeItemAdapter(context, repository).apply { replaceItems(items) }
        val list = ItemListAdapter(context, R.string.app_name).apply {
            updateItems(listOf(AppItem().apply { name = "Mail"; iconPath = "apps://com.example.mail" }),
                object : LazyUpdateAdapter<RecyclerView.ViewHolder>(lazy { this }) { override fun flushPending() = Unit })
        }
        val rows = listOf(reorder.onCreateViewHolder(parent, 0), home.onCreateViewHolder(parent, 0), list.onCreateViewHolder(parent, 0))
        // Twenty rounds of three binds give 60 icon loads.
        repeat(20) {
            reorder.onBindViewHolder(rows[0], 1)
            home.onBindViewHolder(rows[1] as HomeItemAdapter.ItemViewHolder, 0)
            list.onBindViewHolder(rows[2], 1)
        }
        // Reading fd fails once a descriptor is closed, so 60 failures mean each bind closed the
        // descriptor it opened.
        assertEquals(60, served.count { runCatching { it.fd }.isFailure })
        assertNotNull(rows[0].itemView.findViewById<ImageView>(R.id.icon_image_view).drawable)

        // The reorder adapter holds one more row than there are items (five for four in
        // reorderAfterAMove), so position 2 is Maps, which has no icon; its image must be empty
        // rather than keep Mail's drawable.
        reorder.onBindViewHolder(rows[0], 2)
        assertNull(rows[0].itemView.findViewById<ImageView>(R.id.icon_image_view).drawable)
    }

    /** The reorder screen over four home items, with the third moved up one row. */
    private fun reorderAfterAMove(): ReorderHomeAppsActivity {
        // "All apps" is the row kept last; the save test expects index 10000 for it.
        for (label in listOf("Phone", "Mail", "Maps", "All apps")) Device.addHomeItem("id.$label", label)
        val activity = Robolectric.buildActivity(ReorderHomeAppsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.app_list)
        // Five adapter rows for four home items.
        Device.waitFor { list.adapter!!.itemCount == 5 }
        (list.adapter as HomeAppsAdapter).onItemMove(3, 2)
        return activity
    }

    @Test
    fun savesTheNewOrderWithThePinnedRowLast() {
        val activity = reorderAfterAMove()
        activity.findViewById<View>(R.id.reorder_done_layout).performClick()

        // Saved indexes are 1, 2, 3 in the new order, while the pinned row keeps 10000.
        assertEquals(listOf("Phone" to 1, "Maps" to 2, "Mail" to 3, "All apps" to 10000),
            repository.loadItems().map { it.label to it.index })
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("appsReorderedOnLauncher", false))
    }

    @Test
    fun backAfterAMoveAsksBeforeDiscardingIt() {
        val activity = reorderAfterAMove()
        // Back after an unsaved move opens a dialog instead of finishing.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Discard your changes?", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertTrue(!activity.isFinishing)
        // The negative button discards the move and finishes; the stored order stays as it was.
        dialog.findViewById<View>(R.id.negative_button).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("Phone", "Mail", "Maps", "All apps"), repository.loadItems().map { it.label })
    }

    @Test
    fun aFolderListsItsAppsAndReturnsItsCode() {
        // Only items with parent "phone" belong to this folder; Mail, which has no parent, is not
        // listed.
        Device.addHomeItem("com.example.dialer", "Dialer", parent = "phone")
        Device.addHomeItem("com.example.contacts", "Contacts", parent = "phone")
        Device.addHomeItem("com.example.mail", "Mail")
        val intent = Intent().putExtra("title", "Phone").putExtra("parent", "phone")
        val activity = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        Device.waitFor { rows(activity, R.id.list_view).size == 2 }
        assertEquals(listOf("Dialer", "Contacts"), rows(activity, R.id.list_view).map { it.name() })

        // Notifications without a "number" extra: the broadcast carries +1/-1, the row the stored count.
        val service = Robolectric.setupService(LauncherNotificationListenerService::class.java)
        val posted = (1..3).map { id ->
            StatusBarNotification("com.example.contacts", "com.example.contacts", id, "tag", 0, 0,
                Notification.Builder(Device.app, "contacts").build(), Process.myUserHandle(), null, 0L)
        }
        val badge = { rows(activity, R.id.list_view)[1].let {
            it.findViewById<TextView>(R.id.badge).text.toString() to it.findViewById<View>(R.id.badge_container).visibility } }
        // Settling after each post lets each broadcast be handled before the next one.
        posted.forEach { service.onNotificationPosted(it); Device.settle() }
        Device.waitFor { badge().first == "3" }
        assertEquals("3" to View.VISIBLE, badge())
        // Removing one of the three notifications brings the stored count down to 2.
        service.onNotificationRemoved(posted[0])
        Device.waitFor { badge().first == "2" }
        assertEquals("2" to View.VISIBLE, badge())

        activity.onBackPressed()
        // Back returns result code 1041; the home screen opens this folder with request code 1030.
        assertEquals(1041, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
