package launcher

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.prireria.launcher.LauncherApplication
import com.prireria.launcher.home.FolderActivity
import com.prireria.launcher.home.LauncherActivity
import com.prireria.uilibrary.R
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

import analytics.events.AnalyticsScreen

import app.tracing.Loggable

import model.AppEntry

import badges.BadgeCallback

import helpers.AppSelectionUtils
import helpers.ListDiffer
import helpers.LazyUpdateAdapter

import java.io.File

class HomeItemAdapter(
    private val context: Context,
    private val itemListManager: LauncherRepository
) : RecyclerView.Adapter<HomeItemAdapter.ItemViewHolder>(), Loggable {

    /**
     * Backing list for every position-based call; applyDiff clears and refills this same list
     * instance rather than reassigning it.
     */
    @JvmField
    var items: MutableList<AppEntry> = mutableListOf<AppEntry>()
    /**
     * Single badge callback instance to hand to whatever delivers badge counts; it forwards each
     * update to updatePackageItem.
     */
    @JvmField
    val packageUpdateListener = PackageUpdateListener()


    /**
     * Clears the task and starts a new one for the target, slides it up over a static launcher,
     * then stores the hosting activity's class, not the launched one, as the application's current
     * activity.
     */
    private fun launchActivity(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        (context as Activity).startActivity(intent)
        context.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay)
        val app = context.getApplication() as LauncherApplication
        app.currentActivity = context::class
    }

    /**
     * Opens the folder screen for result with the folder request code, passing the entry label as
     * title and its identifier as parent, so the launcher activity gets the folder's result back.
     */
    private fun openFolder(entry: AppEntry) {
        val launchFolderIntent = Intent(context, FolderActivity::class.java)
        launchFolderIntent.putExtra("title", entry.label)
        launchFolderIntent.putExtra("parent", entry.identifier)
        launchFolderIntent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        val activity = context as Activity
        activity.startActivityForResult(
            launchFolderIntent,
            LauncherActivity.RequestCode.Folder.code
        )
        activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay)
    }

    /**
     * Used for enabled applications: starts the package's launch intent, and when none exists
     * falls back by package name; a name containing dialer opens the dial pad, one containing
     * messaging starts the default SMS app, and a name with both tries both.
     */
    private fun launchApp(entry: AppEntry) {

        val packageName = entry.identifier
        debug("Launching package: $packageName")
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)

        if (intent != null) {
            launchActivity(intent)
        } else {
            // Fallback for dialer and messaging packages without a launch intent
            try {
                if (packageName.contains("dialer")) {
                    context.startActivity(Intent(Intent.ACTION_DIAL))
                }

                if (packageName.contains("messaging")) {
                    val smsPackage: String = Telephony.Sms.getDefaultSmsPackage(context)
                        ?: throw ActivityNotFoundException("No default SMS app")
                    val sendIntent = Intent(Intent.ACTION_MAIN)
                    sendIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    sendIntent.setPackage(smsPackage)
                    context.startActivity(sendIntent)
                }
            } catch (e: ActivityNotFoundException) {
                warn("Activity not found", e)
            }


            debug("Intent doesn't exist for ${entry.identifier}")
        }
    }

    /**
     * Used for entries whose application is not enabled: only the launch intent is tried, with no
     * dialer or messaging fallback.
     */
    private fun launchPackage(entry: AppEntry) {
        val packageName = entry.identifier
        debug("Launching package: $packageName")
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)

        if (intent != null) {
            debug("Open intent: ${entry.identifier}")
            launchActivity(intent)
        } else {
            debug("Launch Intent doesn't exist for ${entry.identifier}")
        }
    }


    /**
     * Any failure while resolving or decoding the icon, including a null file descriptor, is
     * logged here and never reaches onBindViewHolder.
     */
    private fun loadIcon(holder: ItemViewHolder, iconPath: String) {
        try {
            loadResourceIcon(holder, iconPath)
        } catch (t: Exception) {
            error(t)
        }
    }

    @Throws(Exception::class)
    private fun loadResourceIcon(holder: ItemViewHolder, iconPath: String) {
        // getIdentifier returns 0 when no drawable with this exact name exists in the app package,
        // which sends the path to the bitmap branches.
        val resId = context.resources.getIdentifier(iconPath, "drawable", context.packageName)

        if (resId != 0) {
            holder.iconView.setImageResource(resId)
        } else {
            var appIconBitmap: Bitmap?
            if (iconPath.startsWith("apps://")) {
                val appPkg = iconPath.substring(iconPath.indexOf("/") + 1)
                val iconUri = Uri.parse("content://appdata.example/appicon/$appPkg")
                debug("uri: $iconUri")
                val iconParcelFileDescriptor = context.contentResolver.openFileDescriptor(iconUri, "r")
                appIconBitmap = iconParcelFileDescriptor!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
            } else {
                val imgFile = File(iconPath)
                val bmOptions = BitmapFactory.Options()
                appIconBitmap = BitmapFactory.decodeFile(imgFile.absolutePath, bmOptions)
            }

            var roundedDrawable: RoundedBitmapDrawable? = null
            if (appIconBitmap != null) {
                roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, appIconBitmap)

                // Radius is the larger bitmap side divided by the round_corner_size dimension in
                // pixels, e.g. a 96 by 144 bitmap with a 12 px dimension gives 144 / 12 = 12.
                roundedDrawable.cornerRadius = Math.max(
                    appIconBitmap.width,
                    appIconBitmap.height
                ) / context.resources.getDimension(R.dimen.round_corner_size)
            }

            holder.iconView.setImageDrawable(roundedDrawable)
        }
    }

    /**
     * Returns the first position whose identifier matches; an unknown package gives -1 from
     * indexOfFirst, raised to 0, so callers cannot tell it from the first item.
     */
    fun indexOfPackage(packageName: String): Int {
        return items.indexOfFirst { it.identifier == packageName }.coerceAtLeast(0)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val entry = items[position]
        holder.nameView.text = entry.label

        val iconPath = entry.icon
        // The literal text NULL is treated like a missing icon and gets the default icon for the
        // identifier.
        if (iconPath == null || iconPath == "NULL") {

            holder.iconView.setImageDrawable(AppSelectionUtils.defaultIconFor(context, entry.identifier))

        } else {
            loadIcon(holder, iconPath)
        }

        //load Badging
        if (entry.notifications > 0) {
            // Counts above 99 show the capped badge string, 1 to 99 show the number, and zero or
            // negative counts hide the badge.
            holder.badgeContainer.visibility = View.VISIBLE
            if (entry.notifications > 99) {
                holder.badgeView.text = context.getString(com.prireria.launcher.R.string.deals_badge_max)
            } else {
                holder.badgeView.text = entry.notifications.toString()
            }
        } else {
            holder.badgeContainer.visibility = View.GONE
        }

        // The listener captures this entry and position at bind time; each rebind installs a fresh
        // one.
        holder.container.setOnClickListener(createClickListener(entry, position))
    }


    override fun getItemViewType(position: Int): Int {
        // Only the phone identifier gets type 1; onCreateViewHolder inflates the same layout for
        // either type.
        if (items[position].identifier == "phone") {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = R.layout.item_single_main_t6

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ItemViewHolder(view)

    }

    override fun getItemCount(): Int {
        return items.size
    }


    open inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Loggable {
        var container: ConstraintLayout = itemView.findViewById(com.prireria.launcher.R.id.container_linear_layout)
            private set
        val nameView: TextView = itemView.findViewById(R.id.name_text_view)
        val iconView: ImageView = itemView.findViewById(com.prireria.launcher.R.id.icon_image_view)
        @SuppressLint("WrongViewCast")
        val badgeView: TextView = itemView.findViewById(R.id.badge)
        val badgeContainer: View = itemView.findViewById(R.id.badge_container)
    }

    inner class PackageUpdateListener : BadgeCallback {

        override fun onBadgeUpdate(packageName: String, badgeCount: Int, flags: Int) {
            updatePackageItem(packageName, badgeCount, flags)
        }
    }

    /**
     * Updates every item with this identifier, so duplicates all change and rebind; an unknown
     * package changes nothing.
     */
    fun updatePackageItem(packageName: String, badgeCount: Int, flags: Int) {

        items.forEachIndexed { index, item ->
            if (item.identifier == packageName) {
                item.notifications = badgeCount
                item.flags = flags
                notifyItemChanged(index)
            }
        }
    }

    fun replaceItems(itemDataList: List<AppEntry>): Boolean {
        return applyDiff(itemDataList, ItemUpdateCallback(lazy { this }))
    }

    fun <T : RecyclerView.ViewHolder> applyDiff(itemDataList: List<AppEntry>, callback: LazyUpdateAdapter<T>): Boolean {
        // The diff reads the current items, so it must run before clear; the list is then refilled
        // before dispatch so notified positions match the data the adapter binds.
        val result = ListDiffer.computeDiff(items, itemDataList)
        items.clear()
        items.addAll(itemDataList)
        result.result.dispatchUpdatesTo(callback)
        return result.changed
    }

    class ItemUpdateCallback(adapterLazy: Lazy<HomeItemAdapter>) : LazyUpdateAdapter<ItemViewHolder>(adapterLazy) {
        override fun flushPending() {
            //no-op
        }
    }

    private fun createClickListener(entry: AppEntry, position: Int): ViewHapticFeedbackListener {
        return object : ViewHapticFeedbackListener() {
            override fun onClick(v: View) {
                super.onClick(v)

                if (entry.itemType == AppEntry.ItemType.APPLICATION) {
                    debug("### PACKAGE = ${entry.identifier}")

                    if (entry.isApplicationEnabled(context)) {
                        launchApp(entry)
                    } else {
                        launchPackage(entry)
                    }
                    // The count is cleared in the repository and in the entry only when the
                    // FLAG_NO_CLEAR bit is absent, e.g. flags 0 clears, while flags with that bit
                    // set keep the badge.
                    if (entry.notifications > 0 && entry.flags and Notification.FLAG_NO_CLEAR == 0) {
                        itemListManager.resetNotifications(entry.identifier)
                        entry.notifications = 0
                    }

                } else if (entry.itemType == AppEntry.ItemType.FOLDER) {
                    openFolder(entry)
                }
                // Rebinds the tapped row so a cleared badge disappears; folders and other item
                // types rebind too.
                notifyItemChanged(position)
                (context as? AnalyticsScreen)?.let { screen ->
                    screen.sendEvent("open_" + screen.toSafeName(entry.label), screen.screenName)
                }
            }
        }
    }

    companion object

}
