package app.home.reorder

import model.AppItem2

/**
 * Receives the repository's app list each time the presenter refreshes.
 */
interface ReorderHomeAppsView {

    /** Shows the current list of home apps to user. */
    fun showHomeApps(homeApps: List<AppItem2>)

}
