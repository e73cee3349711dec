/*
 * Turns a reordered row list into saved positions. saveHomeApps drops header rows, writes a
 * 1-based index into each remaining AppEntry in list order, and returns the result of
 * AppSelectionUtils.saveHomeItems. refreshHomeApps reads the folder's launcher apps from the
 * repository and passes them to the view.
 */
package app.home.reorder

import android.content.Context
import app.launcher.LauncherViewModel
import app.tracing.Loggable
import com.prireria.launcher.R
import launcher.LauncherRepository
import model.ListItem
import model.AppEntry
import helpers.AppSelectionUtils

class ReorderHomeAppsPresenterImpl(
    private val context: Context,
    private val itemListManager: LauncherRepository,
    private val reorderHomeAppsView: ReorderHomeAppsView
) : ReorderHomeAppsPresenter, Loggable {

    constructor(
        context: Context,
        launcherViewModel: LauncherViewModel,
        reorderHomeAppsView: ReorderHomeAppsView
    ) : this(
            context,
            launcherViewModel.itemListManager,
            reorderHomeAppsView
    )

    override fun saveHomeApps(homeApps: List<ListItem>): Boolean {
        trace()
        val orderedApps = ArrayList<AppEntry>()
        val filteredList = homeApps.filter {
            it.type != TYPE_HEADER
        }

        filteredList.forEachIndexed { index, it ->
            val homeScreenApp = it as AppEntry
            // Indices count positions after the header is removed, so [A, B, view_all_apps_label
            // entry, C] gives 1, 2, 10000, 4, and index 3 goes unused.
            val i = index + 1
            // One app always gets the fixed index 10000
            homeScreenApp.setIndex(if (homeScreenApp.label == context.getString(R.string.view_all_apps_label)) 10000 else i)

            orderedApps.add(homeScreenApp)
        }

        return AppSelectionUtils.saveHomeItems(context, orderedApps)
    }

    override fun refreshHomeApps() {
        val homeApps = itemListManager.getLauncherAppsInFolder()
        reorderHomeAppsView.showHomeApps(homeApps)
    }

}
