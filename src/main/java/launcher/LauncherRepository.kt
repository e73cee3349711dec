package launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import app.tracing.Loggable
import com.prireria.persistentstorage.database.Database
import com.prireria.persistentstorage.database.IDatabase
import model.AppEntry
import model.AppItem
import model.ListItem
import model.PlainItem

/**
 * The launcher's home items: the rows of the "launcher" database that the home screen, its
 * folders and the add, remove and reorder screens show, and the badge counts of their packages.
 *
 * @param onBadgeChanged gets the package whose badge count changed.
 */
class LauncherRepository(
    private val context: Context,
    private val onBadgeChanged: (String) -> Unit
) : Loggable {

    constructor(context: Context) : this(context, NoOpStringConsumer)

    /** Visible top-level home items in idx order. */
    fun loadItems(): List<AppEntry> = queryItems("parent is null and visible=1", null)

    /** Visible items of one folder in idx order. */
    fun getHomeItemsForParent(folderId: String): List<AppEntry> =
        queryItems("parent=? and visible=1", arrayOf(folderId))

    /** The top-level items that the reorder screen arranges. */
    fun getLauncherAppsInFolder(): List<ListItem> = loadItems()

    /** Installed launchable apps that are not on the home screen, by name. */
    fun getAppItems(): List<AppItem> {
        val onHome = queryItems("visible=1", null).map { it.identifier }.toSet()
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = context.packageManager
        return packageManager.queryIntentActivities(launcherIntent, 0)
            .filter { it.activityInfo.packageName != context.packageName && it.activityInfo.packageName !in onHome }
            .distinctBy { it.activityInfo.packageName }
            .map { info ->
                AppItem().apply {
                    name = info.loadLabel(packageManager).toString()
                    packageName = info.activityInfo.packageName
                    launchPackage = info.activityInfo.packageName
                    action = info.activityInfo.name
                    iconPath = "apps://${info.activityInfo.packageName}"
                }
            }
            .sortedBy { it.name.lowercase() }
    }

    /** The removable home items by label, each letter under a header row. */
    fun getSortedAllAppItems(): List<ListItem> {
        val items = queryItems("visible=1 and removable=1", null).sortedBy { it.label.orEmpty().lowercase() }
        val rows = ArrayList<ListItem>()
        items.groupBy { it.label.orEmpty().take(1).uppercase() }.forEach { (letter, entries) ->
            rows.add(PlainItem().apply { type = 1; text = letter })
            rows.addAll(entries)
        }
        return rows
    }

    /**
     * Hides the apps that are no longer installed and shows again those installed anew, unless
     * the user removed them.
     */
    fun updateLauncherApps() {
        val removedByUser = context.getSharedPreferences("isAppRemovedByUser", Context.MODE_PRIVATE)
        withDatabase { db ->
            val transaction = db.beginTransaction().get()
            for (app in queryItems(db, "type=1", null)) {
                val installed = try {
                    context.packageManager.getPackageInfo(app.identifier, 0) != null
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                val shown = installed && (app.isVisible || !removedByUser.getBoolean(app.identifier, false))
                if (shown != app.isVisible) {
                    transaction.update("homeitems", arrayOf("visible"), arrayOf(if (shown) "1" else "0"),
                        "_id=?", arrayOf(app.id.toString()))
                }
            }
            transaction.commit()
        }
    }

    /**
     * Keeps the badge count of [packageName]: [count] is the new count when [hasNumber], otherwise
     * a change to the stored one.
     */
    fun updateNotifications(packageName: String, count: Int, flags: Int, hasNumber: Boolean) {
        withDatabase { db ->
            val stored = db.rawQuery("select notifnumber from notifications where identifier=?", arrayOf(packageName))
                .get().use { if (it.moveToFirst()) it.getInt(0) else 0 }
            setBadge(db, packageName, if (hasNumber) count else maxOf(0, stored + count), flags)
        }
        onBadgeChanged(packageName)
    }

    /** Clears the badge of [identifier]. */
    fun resetNotifications(identifier: String) {
        withDatabase { db -> setBadge(db, identifier, 0, 0) }
        onBadgeChanged(identifier)
    }

    private fun setBadge(db: IDatabase, identifier: String, number: Int, flags: Int) {
        val transaction = db.beginTransaction().get()
        transaction.replace("notifications", arrayOf("identifier", "notifnumber", "flags"),
            arrayOf(identifier, number.toString(), flags.toString()))
        transaction.update("homeitems", arrayOf("notifications"), arrayOf(number.toString()),
            "identifier=?", arrayOf(identifier))
        transaction.commit()
    }

    private fun queryItems(selection: String, args: Array<String>?): List<AppEntry> =
        withDatabase { db -> queryItems(db, selection, args) }

    private fun queryItems(db: IDatabase, selection: String, args: Array<String>?): List<AppEntry> =
        db.rawQuery("select h.*, n.flags from homeitems h left join notifications n on n.identifier = h.identifier" +
            " where $selection order by h.idx, h._id", args).get().use { cursor -> cursor.entries() }

    private fun Cursor.entries(): List<AppEntry> {
        val flagsIndex = getColumnIndex("flags")
        val entries = ArrayList<AppEntry>()
        while (moveToNext()) {
            entries.add(AppEntry(this).apply {
                name = label
                flags = getInt(flagsIndex)
            })
        }
        return entries
    }

    private fun <T> withDatabase(block: (IDatabase) -> T): T {
        val db = Database.open(context, "launcher", 1)
        try {
            return block(db)
        } finally {
            db.close()
        }
    }
}
