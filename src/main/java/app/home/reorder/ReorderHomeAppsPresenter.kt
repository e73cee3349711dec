package app.home.reorder

import model.ListItem

interface ReorderHomeAppsPresenter {

    /** Saves the current list of home screen apps. */
    fun saveHomeApps(homeApps: List<ListItem>): Boolean

    /**
     * Reloads apps from the repository and passes them to the view.
     */
    fun refreshHomeApps()
}
