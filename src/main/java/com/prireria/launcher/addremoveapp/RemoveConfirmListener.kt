/*
 * Handles the confirm tap in the removal dialog. It asks AppSelectionUtils whether removing the
 * checked entries is confirmed, and if so sends one analytics event per app and then a summary
 * event. It then returns a result to the caller and closes the activity.
 */
package com.prireria.launcher.addremoveapp

import analytics.events.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.view.View
import helpers.AppSelectionUtils
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import model.AppEntry

class RemoveConfirmListener(private val activity: RemoveHomeAppActivity) :
    ViewHapticFeedbackListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        activity.info("action onClick")
        val checkedItems = activity.listAdapter.checkedItems

        val removeConfirmed = AppSelectionUtils.confirmRemoval(activity, checkedItems)

        if (removeConfirmed) {
            for (item in checkedItems) {
                // Entries that are not AppEntry give a null package name, and any item whose safe
                // log name comes back null sends no per-app event.
                val packageName = (item as? AppEntry)?.identifier
                val logName = activity.toSafeName(packageName)
                if (logName != null) {
                    activity.sendEvent("remove_" + logName, activity.screenName)
                }
            }
            activity.sendEvent(AnalyticsEvent.REMOVE_HOME_APPS_SUCCESS.toString(), activity.screenName)
        }

        // RESULT_OK is set whether or not removal was confirmed. returnLauncher carries the
        // outcome, while appsRemovedFromLauncher is true in both cases.
        val intent = Intent().apply {
            putExtra("returnLauncher", removeConfirmed)
            putExtra("appsRemovedFromLauncher", true)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
