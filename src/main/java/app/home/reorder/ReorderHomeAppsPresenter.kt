package app.home.reorder

import model.AppItem2

interface ReorderHomeAppsPresenter {

    /** Saves the current list of home screen apps. */
    fun saveHomeApps(homeApps: List<AppItem2>): Boolean

    /**
     * Reloads apps from the repository and passes them to the view.
     */
    fun refreshHomeApps()
}
