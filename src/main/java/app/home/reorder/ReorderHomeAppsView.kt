package app.home.reorder

import model.ListItem

/**
 * Receives the repository's app list each time the presenter refreshes.
 */
interface ReorderHomeAppsView {

    /** Shows the current list of home apps to user. */
    fun showHomeApps(homeApps: List<ListItem>)

}
