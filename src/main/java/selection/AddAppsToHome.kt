package selection

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.prireria.launcher.utils.LauncherUris
import model.AppItem
import model.ListItem

/**
 * Puts the selected apps on the home screen through the home items provider.
 *
 * @return the home item of the first app, or null when none was added.
 */
fun addAppsToHome(context: Context, selectedItems: List<ListItem>): Uri? =
    selectedItems.filterIsInstance<AppItem>().mapNotNull { app ->
        context.contentResolver.insert(LauncherUris.HOME_URI, ContentValues().apply {
            put("type", 1)
            put("label", app.name)
            put("identifier", app.packageName)
            put("icon", app.iconPath)
        })
    }.firstOrNull()
