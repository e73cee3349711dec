/*
 * RecyclerView adapter that shows selectable app rows below an explanation header and section
 * headers. updateItems puts the header built from headerResId first, diffs the result against the
 * current list and dispatches the changes. getItemViewType maps each item's type to one of three
 * layouts, and onBindViewHolder fills either a header or an app row with its name, icon and
 * checkbox. Checkbox and row taps flip the item's own isChecked flag in place, and checkedItems
 * reads that flag later.
 */
package ui.itemlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.PathParser
import androidx.recyclerview.widget.RecyclerView

import com.prireria.uilibrary.R
import com.prireria.uilibrary.views.CheckBoxHapticFeedbackListener
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

import java.io.File

import model.AppEntry
import model.AppItem
import model.ListItem
import model.PlainItem

import helpers.AppIconLoader
import helpers.AppSelectionUtils
import helpers.ListDiffer
import helpers.LazyUpdateAdapter

/**
 * handles both the headers for the RecyclerView
 * as well as the items themselves
 */
class ItemListAdapter(
    private val mContext: Context,
    private val headerResId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list in display order. After any updateItems call, position 0 holds the explanation
     * header.
     */
    private val items: MutableList<ListItem> = ArrayList()

    /**
     * Type 2 makes getItemViewType pick the explainer header layout for this item.
     */
    private fun createExplanationItem(explanationText: Int): ListItem {
        val headerItem = PlainItem()
        headerItem.text = mContext.getString(explanationText)
        headerItem.type = 2
        return headerItem
    }

    fun updateItems(itemDataList: List<ListItem>, callback: LazyUpdateAdapter<RecyclerView.ViewHolder>): Boolean {
        // The diff runs over the list as shown, explanation header first.
        val newItems = listOf(createExplanationItem(headerResId)) + itemDataList
        // The diff must be computed before items is cleared, because it compares the old contents
        // with newItems. The list is replaced before dispatch so that callbacks triggered by
        // dispatchUpdatesTo see the new data.
        val diff: ListDiffer.DiffResult = ListDiffer.computeDiff(items, newItems)
        items.clear()
        items.addAll(newItems)
        diff.result.dispatchUpdatesTo(callback)

        return diff.changed
    }

    /**
     * Filters on the flag alone, so any item marked checked is included, headers as well if their
     * flag is set.
     */
    val checkedItems: List<ListItem> get() = items.filter {
        it.isChecked
    }

    override fun getItemViewType(position: Int): Int {
        // A null type, which includes an out-of-range position, falls into the default branch.
        // Example: type 5 and a missing item both give 0, the app-row layout.
        return when (items.getOrNull(position)?.type) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only type 0 binds as an app row. Every other type is cast to HeaderViewHolder and just
        // shows item.text.
        if (item.type == 0) {
            (holder as ItemViewHolder).let { itemHolder ->
                (item as? AppEntry)?.let { appEntry ->
                    itemHolder.nameView.text = appEntry.name
                    // setIcon also installs the scaled outline, which the AppItem branch below
                    // does not do.
                    itemHolder.setIcon(AppIconLoader.getAppIconBitmap(mContext.packageManager, appEntry.identifier, mContext))
                }
                (item as? AppItem)?.let { appItem ->
                    itemHolder.nameView.text = appItem.name
                    val iconName = appItem.iconPath
                    // Both a null path and the literal text "NULL" fall back to the icon resource
                    // id instead.
                    if (iconName != null && iconName != "NULL") {
                        try {
                            // The path is first treated as a drawable name in this package.
                            // getIdentifier returns 0 when no such drawable exists.
                            val resID = mContext.resources
                                .getIdentifier(iconName, "drawable", mContext.packageName)
                            if (resID != 0) {
                                itemHolder.iconView.setImageResource(resID)
                            } else {
                                val bitmapimage: Bitmap? = if (iconName.startsWith("apps://")) {
                                    val s = iconName.substring(iconName.indexOf("/") + 1)
                                    val uri = Uri.parse("content://com.prireria.appdata/appicon/$s")
                                    val pfd = mContext.contentResolver.openFileDescriptor(uri, "r")
                                    // The !! throws if the provider returns no descriptor, and
                                    // that error reaches the catch below. use closes the
                                    // descriptor after decoding.
                                    pfd!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
                                } else {
                                    // Any other value is read as a filesystem path. decodeFile
                                    // returns null when the file is missing or cannot be decoded.
                                    val imageFile = File(appItem.iconPath)
                                    val options = BitmapFactory.Options()
                                    BitmapFactory.decodeFile(imageFile.absolutePath, options)
                                }
                                // On a null bitmap the image view is left as it was, so a recycled
                                // holder can keep showing its previous icon.
                                bitmapimage?.let {
                                    itemHolder.iconView.setImageBitmap(bitmapimage)
                                }
                            }
                        } catch (e: Exception) {
                            // Every failure, including a missing provider file, becomes an
                            // IllegalStateException. It carries only the original exception's
                            // text, not the exception itself as the cause.
                            throw IllegalStateException(e.toString())
                        }
                    } else {
                        itemHolder.iconView.setImageDrawable(AppSelectionUtils.getIconDrawable(mContext, appItem.iconResId))
                    }
                }
                // The old listener is removed first because setting isChecked on a recycled holder
                // would otherwise fire it and toggle whatever item that holder showed before.
                itemHolder.checkedBox.setOnCheckedChangeListener(null)
                itemHolder.checkedBox.isChecked = item.isChecked
                itemHolder.itemView.isSelected = itemHolder.checkedBox.isChecked
                // A row tap sets the checkbox to the opposite of item.isChecked. That fires the
                // checkbox listener below, which flips the item's flag, so one tap changes the
                // model once.
                itemHolder.container.setOnClickListener(object : ViewHapticFeedbackListener() {
                    override fun onClick(view: View) {
                        super.onClick(view)
                        itemHolder.checkedBox.isChecked = !item.isChecked
                        itemHolder.itemView.isSelected = itemHolder.checkedBox.isChecked
                        notifyItemChanged(itemHolder.bindingAdapterPosition)
                    }
                })

                itemHolder.checkedBox.setOnCheckedChangeListener(object : CheckBoxHapticFeedbackListener() {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        super.onCheckedChanged(buttonView, isChecked)
                        // The listener toggles the flag rather than copying isChecked. Example:
                        // the item is false, a tap checks the box, and the flag becomes true. This
                        // stays correct only while the listener is set after the initial isChecked
                        // assignment above.
                        item.isChecked = !item.isChecked
                        // Rebinding redraws the row from the updated flag, including
                        // itemView.isSelected.
                        notifyItemChanged(itemHolder.bindingAdapterPosition)
                    }
                })
            }
        } else {
            (holder as HeaderViewHolder).headerName.text = item.text
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType yields only 0, 1 or 2, and each has a layout below, so the !! does not
        // see null from that path.
        return createViewHolder(viewType, parent)!!
    }

    private fun createViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder? {
        return when (viewType) {
            0 -> {
                val viewRow = LayoutInflater.from(parent.context).inflate(R.layout.item_single_main_t6, parent, false)
                // The shared row layout is forced to show its checkbox, so every app row in this
                // adapter is selectable.
                viewRow.findViewById<View>(R.id.checked_checkbox).visibility = View.VISIBLE
                ItemViewHolder(viewRow)
            }
            1 -> {
                val viewRow = LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
                HeaderViewHolder(viewRow)
            }
            2 -> {
                val viewRow = LayoutInflater.from(parent.context).inflate(R.layout.item_header_explainer, parent, false)
                HeaderViewHolder(viewRow)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Used for both type 1 and type 2, so both header layouts must contain txt_header_name.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerName: TextView = itemView.findViewById(R.id.txt_header_name)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name_text_view)
        val checkedBox: CheckBox = itemView.findViewById(R.id.checked_checkbox)
        val iconView: ImageView = itemView.findViewById(R.id.icon_image_view)
        val container: View = itemView.findViewById(R.id.container_linear_layout)

        /**
         * Maps path coordinates to pixels using the text-scaled density. Example: at scaledDensity
         * 2.0, a 24-unit path becomes 48 pixels across.
         */
        private fun createDensityMatrix(): Matrix {
            val density = itemView.resources.displayMetrics.scaledDensity
            return Matrix().apply {
                preScale(density, density)
            }
        }

        fun setIcon(icon: Bitmap) {
            iconView.run {
                setImageBitmap(icon)
                /**
                 * This scales the outline path so that the app icon circles still display
                 * properly through the shadow effect.
                 */
                outlineProvider = object : ViewOutlineProvider() {
                    // The path string is parsed and scaled again on every outline request, so a
                    // density change takes effect the next time the outline is rebuilt.
                    override fun getOutline(view: View?, outline: Outline?) {
                        val iconPathString = itemView.resources.getString(R.string.chiclet_path)
                        val chicletPath = PathParser.createPathFromPathData(iconPathString)
                        chicletPath.transform(createDensityMatrix())
                        outline?.let {
                            // From API 30, setPath accepts any path. Older versions only take
                            // setConvexPath, which needs the chiclet shape to be convex.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                it.setPath(chicletPath)
                            } else {
                                it.setConvexPath(chicletPath)
                            }
                        }
                        // The shadow offset is applied as a translation each time the outline is
                        // computed, so it tracks the current scaled density.
                        setViewTranslationY(view, itemView.resources.getFloat(R.dimen.shadow_y_offset))
                    }
                }
            }
        }

        /**
         * This adjusts value such that the y-offset measurement is honored
         * independent of text size scaling.
         */
        private fun setViewTranslationY(view: View?, offset: Float) {
            // Example: an offset of 2 with scaledDensity 3 moves the view down 6 pixels. A null
            // view is skipped.
            view?.translationY = offset * itemView.resources.displayMetrics.scaledDensity
        }
    }
}
