package helpers

import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.prireria.launcher.utils.LauncherUris
import model.AppEntry
import model.ListItem

/**
 * Changes to the home items made from the launcher's own screens, through the home items provider.
 */
object AppSelectionUtils {

    /**
     * Takes the checked home items off the home screen: editable ones are deleted, the others
     * hidden. The user's choice is kept, so a later update does not show them again.
     */
    fun confirmRemoval(context: Context, items: List<ListItem>): Boolean {
        val removedByUser = context.getSharedPreferences("isAppRemovedByUser", Context.MODE_PRIVATE).edit()
        val entries = items.filterIsInstance<AppEntry>()
        for (entry in entries) {
            context.contentResolver.delete(LauncherUris.HOME_URI, "_id=?", arrayOf(entry.id.toString()))
            removedByUser.putBoolean(entry.identifier, true)
        }
        removedByUser.apply()
        return entries.isNotEmpty()
    }

    /** Saves the index of each item. */
    fun saveHomeItems(context: Context, items: List<AppEntry>): Boolean {
        for (item in items) {
            val values = ContentValues().apply { put("idx", item.index) }
            context.contentResolver.update(LauncherUris.HOME_URI, values, "_id=?", arrayOf(item.id.toString()))
        }
        return true
    }

    /** The package's own icon as a chiclet, for items that name no icon. */
    fun defaultIconFor(context: Context, identifier: String): Drawable =
        BitmapDrawable(context.resources, AppIconLoader.getAppIconBitmap(context.packageManager, identifier, context))

    fun getIconDrawable(context: Context, resId: Int): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(context, resId)
}
