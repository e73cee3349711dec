/*
 * Backs a reorder list whose first row is a header that setApps generates, followed by the apps
 * passed in. Binding an app row fills in its label, drag handle and icon, and pressing the handle
 * calls dragListener.onStartDrag. Moves then arrive through onItemMove, which swaps rows, records
 * each target position and sets the reordered flag. Callers read back the live list, the positions
 * and the flag; setApps clears only the list.
 */
package app.home.reorder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import app.tracing.Logger
import app.tracing.Loggable
import com.prireria.uilibrary.R
import launcher.LauncherRepository
import model.ListItem
import model.PlainItem
import model.AppEntry
import java.io.File
import java.util.Collections
import kotlin.math.max

const val TYPE_NORMAL = 0
const val TYPE_FAVORITE = 1
const val TYPE_HEADER = 2

class HomeAppsAdapter(
    private val context: Context,
    private val dragListener: DragStartListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        Loggable, ItemMoveListener {

    /**
     * Row 0 is the header added by setApps, and getHomeApps hands out this same list rather than a
     * copy.
     */
    private val homeApps = ArrayList<ListItem>()
    /**
     * Holds the target position of each move that gets past the guard, in call order; duplicates
     * are kept and setApps never clears it.
     */
    private val movedPositions = ArrayList<Int>()
    /**
     * Set on every move callback, including the ones onItemMove then ignores.
     */
    private var hasReordered = false
    /**
     * Rows whose label equals one of these strings get no drag handle.
     */
    private val nonReorderableNames = listOf(context.getString(R.string.phone_folder_label), context.getString(R.string.view_all_apps_label))

    private fun createHeaderItem(): ListItem {
        val item = PlainItem()
        item.name = context.getString(R.string.reorder_apps_header)
        item.type = TYPE_HEADER
        return item
    }

    /**
     * Replaces all rows with a fresh header followed by appsDataList, so app positions start at 1.
     */
    fun setApps(appsDataList: List<ListItem>) {
        homeApps.clear()
        homeApps.add(createHeaderItem())
        homeApps.addAll(appsDataList)
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        hasReordered = true

        // Ignore moves onto the header, the item after it and the last item
        if ((toPosition in 0..1) || toPosition == homeApps.size - 1) {
            // Returning here skips both the swap and movedPositions, but hasReordered is already
            // true.
            return
        }

        // Rows between the two positions shift one step toward fromPosition: with size 6, moving 2
        // to 4 swaps (2,3) then (3,4), and moving 4 to 2 swaps (4,3) then (3,2).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(homeApps, i, i + 1)
            }
        } else if(toPosition + 1 <= fromPosition) {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(homeApps, i, i - 1)
            }
        }
        movedPositions.add(toPosition)

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemViewType(position: Int): Int {
        return when (homeApps[position].type) {
            TYPE_HEADER -> TYPE_HEADER
            TYPE_FAVORITE -> TYPE_FAVORITE
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appData = homeApps[position]
        if (appData.type == TYPE_HEADER) {
            holder as HeaderViewHolder
            holder.getHeaderNameTextView().text = appData.name
        } else {
            // TYPE_NORMAL and TYPE_FAVORITE rows are both inflated as HomeAppViewHolder, so this
            // cast holds for them.
            holder as HomeAppViewHolder
            // Every non-header item must be an AppEntry, or this cast throws.
            val homeScreenApp = appData as AppEntry

            holder.getNameTextView().text = homeScreenApp.label

            // Matched by label text against strings resolved at construction, not by any id.
            if (nonReorderableNames.contains(homeScreenApp.label)) {
                holder.getReorderImageButton().visibility = View.GONE
            } else {
                holder.getReorderImageButton().visibility = View.VISIBLE
                holder.getReorderImageButton().setOnTouchListener { _, event ->
                    trace()
                    info("Drag from ImageView")
                    // Only a press starts a drag; returning false leaves the event unconsumed, so
                    // the view handles it too.
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> dragListener.onStartDrag(holder)
                    }
                    false
                }
            }

            val iconName = homeScreenApp.icon
            // A recycled row drops the icon of the row it showed before; with no icon it stays empty.
            holder.getIconImageView().setImageDrawable(null)
            if (iconName == null || iconName == "NULL") {
                return
            }
            try {
                val resId = context.resources.getIdentifier(iconName, "drawable", context.packageName)
                if (resId != 0) {
                    holder.getIconImageView().setImageResource(resId)
                } else {
                    val bitmap: Bitmap? = if(iconName.startsWith("apps://")) {
                        val nameIdx = iconName.indexOf("/") + 1
                        val name = iconName.substring(nameIdx)
                        val uri: Uri = Uri.parse("content://provider.example/appicon/$name")
                        Logger.info(LauncherRepository::class.java, "uri: $uri")
                        // A null descriptor makes the !! throw, which the catch below logs,
                        // leaving the icon empty.
                        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                        parcelFileDescriptor!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
                    } else {
                        // Any other icon string is read as a file path, and decodeFile returns
                        // null if it cannot decode it.
                        val image = File(iconName)
                        val bmOptions = BitmapFactory.Options()
                        BitmapFactory.decodeFile(image.absolutePath, bmOptions)
                    }
                    if (bitmap != null) {
                        val rDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                        // Radius scales with the larger side: a 192 by 144 bitmap with a dimension
                        // of 8 gives 192 / 8 = 24.
                        rDrawable.cornerRadius = max(bitmap.width, bitmap.height) / context.resources.getDimension(R.dimen.round_corner_size)
                        holder.getIconImageView().setImageDrawable(rDrawable)
                    }
                }
            } catch (e: Exception) {
                // Any failure is only logged, and the row keeps the empty icon set above.
                error(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_HEADER -> {
                    val header = LayoutInflater.from(parent.context).inflate(R.layout.item_reorder_header, parent, false)
                    HeaderViewHolder(header)
                }
                else -> {
                    val homeApp = LayoutInflater.from(parent.context).inflate(R.layout.item_reorder_home_app, parent, false)
                    HomeAppViewHolder(homeApp)
                }
            }

    fun getHomeApps(): List<ListItem> = homeApps

    fun getMovedPositions(): List<Int> = movedPositions

    fun isReordered() = hasReordered

    override fun getItemCount() = homeApps.size

    private inner class HomeAppViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        private val nameTextView: TextView = viewItem.findViewById(R.id.name_text_view)
        private val iconImageView: ImageView = viewItem.findViewById(R.id.icon_image_view)
        private val reorderImageButton: ImageView = viewItem.findViewById(R.id.reorder_image_button)

        fun getNameTextView(): TextView {
            return nameTextView
        }

        fun getIconImageView(): ImageView {
            return iconImageView
        }

        fun getReorderImageButton(): ImageView {
            return reorderImageButton
        }
    }

    private inner class HeaderViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        private val headerNameTextView: TextView = viewItem.findViewById(R.id.txt_header_name)

        fun getHeaderNameTextView(): TextView {
            return headerNameTextView
        }
    }

}
