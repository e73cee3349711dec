/*
 * Tests home-screen data through the content provider at LauncherUris.HOME_URI, through
 * LauncherRepository and ListDiffer, and through the status and notification-listener services.
 * Items are seeded with Device.addHomeItem and read back by the labels helper, sorted by idx and
 * then _id. The last tests post and remove StatusBarNotifications directly. They check both the
 * stored badge counts and the NOTIFICATION broadcasts.
 */
package launcher

import android.app.Notification
import android.content.ContentValues
import android.os.Process
import android.service.notification.StatusBarNotification
import com.prireria.launcher.notifications.LauncherNotificationListenerService
import com.prireria.launcher.utils.LauncherGlobalStatusService
import com.prireria.launcher.utils.LauncherUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.ILauncherGlobalStatus
import testing.Device
import helpers.AppSelectionUtils
import helpers.ListDiffer

@RunWith(RobolectricTestRunner::class)
class LauncherDataTest {
    /**
     * A getter, so each use reads the application's current resolver.
     */
    private val resolver get() = Device.app.contentResolver

    /**
     * Defaults to visible rows, and ordering by idx and then _id keeps items with equal idx in
     * insertion order. The !! fails the test if the provider returns no cursor.
     */
    private fun labels(selection: String = "visible=1") =
        resolver.query(LauncherUris.HOME_URI, arrayOf("label"), selection, null, "idx, _id")!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun theProviderInsertsUpdatesAndDeletesHomeItems() {
        Device.addHomeItem("a", "A")
        Device.addHomeItem("b", "B")
        // A non-editable item is deleted by the id in its returned URI, so D follows B with no
        // gap.
        val hidden = Device.addHomeItem("c", "C", editable = false)
        resolver.delete(LauncherUris.HOME_URI, "_id=?", arrayOf(hidden.lastPathSegment!!))
        Device.addHomeItem("d", "D")
        assertEquals(listOf("A", "B", "D"), labels())

        Device.addHomeItem("c", "C", editable = false)
        assertEquals(listOf("A", "B", "D", "C"), labels())
        // A custom selection replaces visible=1, so hidden rows with identifier c would also
        // appear. A single C shows that re-adding leaves only one matching row.
        assertEquals(listOf("C"), labels("identifier='c'"))

        resolver.update(LauncherUris.HOME_URI, ContentValues().apply { put("label", "Alpha") }, "identifier=?", arrayOf("a"))
        resolver.delete(LauncherUris.HOME_URI, "identifier=?", arrayOf("b"))
        assertEquals(listOf("Alpha", "D", "C"), labels())
        // Since this query does not filter on visible, an empty list means deleting b left no row
        // at all.
        assertEquals(emptyList<String>(), labels("identifier='b'"))
    }

    @Test
    fun aNewAppGoesAfterTheLastAppAndBeforeThePinnedRow() {
        Device.addHomeItem("a", "A")
        // Each new app is expected to land after the highest app index but before the row pinned
        // at 10000. So B and C follow A, moved to 5, and precede All apps.
        resolver.update(LauncherUris.HOME_URI, ContentValues().apply { put("idx", 5) }, "identifier=?", arrayOf("a"))
        Device.addHomeItem("b", "B")
        Device.addHomeItem("all", "All apps")
        resolver.update(LauncherUris.HOME_URI, ContentValues().apply { put("idx", 10000) }, "identifier=?", arrayOf("all"))
        Device.addHomeItem("c", "C")
        assertEquals(listOf("A", "B", "C", "All apps"), labels())
    }

    @Test
    fun theDifferReportsOnlyRealChanges() {
        Device.addHomeItem("com.example.mail", "Mail")
        Device.addHomeItem("com.example.maps", "Maps")
        val repository = LauncherRepository(Device.app)
        val shown = repository.loadItems()
        // Two loads with nothing changed in between must diff as unchanged. A badge update to maps
        // must make the next load differ.
        assertFalse(ListDiffer.computeDiff(shown, repository.loadItems()).changed)
        repository.updateNotifications("com.example.maps", 3, 0, true)
        assertTrue(ListDiffer.computeDiff(shown, repository.loadItems()).changed)
    }

    @Test
    fun keepsAndResetsBadgeCounts() {
        val changed = mutableListOf<String>()
        // The callback records each package reported as changed. Five updates and one reset
        // follow, each expected to report once, which gives six entries.
        val repository = LauncherRepository(Device.app) { changed.add(it) }
        repository.updateNotifications("com.example.mail", 1, 0, false)
        repository.updateNotifications("com.example.mail", 1, 0, false)
        Device.addHomeItem("com.example.mail", "Mail")
        // Counts are kept even before the home item exists: two posts of 1 show as 2 once mail is
        // added.
        assertEquals(2, repository.loadItems().single().notifications)

        repository.updateNotifications("com.example.mail", 5, Notification.FLAG_NO_CLEAR, true)
        repository.updateNotifications("com.example.mail", -9, 0, false)
        // 2 + 5 = 7, and subtracting 9 would give -2, but the count is expected to stop at 0.
        assertEquals(0, repository.loadItems().single().notifications)

        repository.updateNotifications("com.example.mail", 5, Notification.FLAG_NO_CLEAR, true)
        // The flags passed with an update are stored, and resetNotifications sets the count back
        // to 0 without clearing them.
        assertEquals(Notification.FLAG_NO_CLEAR, repository.loadItems().single().flags)
        repository.resetNotifications("com.example.mail")
        assertEquals(0, repository.loadItems().single().notifications)
        assertEquals(List(6) { "com.example.mail" }, changed)
    }

    @Test
    fun hidesUninstalledAppsAndShowsThemAgainUnlessTheUserRemovedThem() {
        Device.installApp("com.example.mail")
        Device.installApp("com.example.maps")
        Device.addHomeItem("com.example.mail", "Mail", editable = false)
        Device.addHomeItem("com.example.maps", "Maps", editable = false)
        Device.addHomeItem("com.example.gone", "Gone", editable = false)
        val repository = LauncherRepository(Device.app)
        // Syncing hides the row for com.example.gone, which is not installed, while the two
        // installed apps stay.
        repository.updateLauncherApps()
        assertEquals(listOf("Mail", "Maps"), repository.loadItems().map { it.label })

        // Once Maps is removed through confirmRemoval it stays hidden, while Gone reappears after
        // being installed and synced.
        AppSelectionUtils.confirmRemoval(Device.app, repository.loadItems().filter { it.label == "Maps" })
        Device.installApp("com.example.gone")
        repository.updateLauncherApps()
        assertEquals(listOf("Mail", "Gone"), repository.loadItems().map { it.label })
    }

    @Test
    fun theStatusServiceCountsTheVisibleTopLevelItems() {
        // Labels double as identifiers. Top-level items get idx 0, 1 and 2, All apps gets 10000,
        // Dialer is a child of Phone and Maps is deleted. The expected count of 2 leaves out the
        // child, the deleted row and All apps.
        listOf("Phone" to 0, "Mail" to 1, "Maps" to 2, "All apps" to 10000).forEach { (label, idx) ->
            Device.addHomeItem(label, label)
            resolver.update(LauncherUris.HOME_URI, ContentValues().apply { put("idx", idx) }, "label=?", arrayOf(label))
        }
        Device.addHomeItem("dialer", "Dialer", parent = "Phone")
        resolver.delete(LauncherUris.HOME_URI, "label=?", arrayOf("Maps"))
        val binder = Robolectric.setupService(LauncherGlobalStatusService::class.java).onBind(null)
        assertEquals(2, ILauncherGlobalStatus.Stub.asInterface(binder).launcherAppCount)
    }

    @Test
    fun notificationsReachTheBadgesAndTheBroadcast() {
        Device.addHomeItem("com.example.mail", "Mail")
        val service = Robolectric.setupService(LauncherNotificationListenerService::class.java)
        val notification = Notification.Builder(Device.app, "mail").setContentTitle("New mail").build()
        val posted = StatusBarNotification("com.example.mail", "com.example.mail", 1, "tag", 0, 0,
            notification, Process.myUserHandle(), null, 0L)
        // Posting raises the mail badge to 1 and removing lowers it to 0. Each step is also
        // broadcast with operation and number extras, addressed to the app's own package.
        service.onNotificationPosted(posted)
        assertEquals(1, LauncherRepository(Device.app).loadItems().single().notifications)

        service.onNotificationRemoved(posted)
        assertEquals(0, LauncherRepository(Device.app).loadItems().single().notifications)
        val broadcasts = shadowOf(Device.app).broadcastIntents.filter { it.action == "com.prireria.launcher.NOTIFICATION" }
        assertEquals(listOf("posted" to 1, "removed" to -1),
            broadcasts.map { it.getStringExtra("operation") to it.getIntExtra("number", 0) })
        assertEquals(listOf(Device.app.packageName, Device.app.packageName), broadcasts.map { it.`package` })
    }

    @Test
    fun aGroupOfUntaggedNotificationsWaitsForItsSummary() {
        Device.addHomeItem("com.example.mail", "Mail")
        val service = Robolectric.setupService(LauncherNotificationListenerService::class.java)
        val children = (1..3).map { id ->
            StatusBarNotification("com.example.mail", "com.example.mail", id, null, 0, 0,
                Notification.Builder(Device.app, "mail").setGroup("inbox").build(), Process.myUserHandle(), null, 0L)
        }
        // Of these four calls only the first post and the removal of that child are expected to be
        // broadcast.
        service.onNotificationPosted(children[0])
        service.onNotificationPosted(children[1])
        service.onNotificationRemoved(children[0])
        service.onNotificationPosted(children[2])
        // Once the group holds two, each further child is left to the group's summary.
        val broadcasts = shadowOf(Device.app).broadcastIntents.filter { it.action == "com.prireria.launcher.NOTIFICATION" }
        assertEquals(listOf("posted" to 1, "removed" to -1),
            broadcasts.map { it.getStringExtra("operation") to it.getIntExtra("number", 0) })
    }
}
