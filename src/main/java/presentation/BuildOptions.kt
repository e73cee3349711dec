/*
 * Builds the home screen's options menu as a list of OptionModel rows, shown in list order; the
 * tests tap rows by index. The local option helper ties a title resource and an analytics event to
 * an action. When a row is tapped it dismisses the dialog, sends its event with parent's screen
 * name and only then runs its action. Editing screens are started for a result, while rows that
 * open another app or the help screen go through startIfThere.
 */
package presentation

import android.content.Intent
import android.content.pm.PackageManager
import analytics.events.AnalyticsEvent
import com.prireria.launcher.GCAccessibilityService
import com.prireria.launcher.R
import com.prireria.launcher.addremoveapp.AddHomeAppActivity
import com.prireria.launcher.addremoveapp.RemoveHomeAppActivity
import com.prireria.launcher.home.LauncherActivity
import com.prireria.launcher.home.LauncherActivity.RequestCode
import com.prireria.launcher.reorderapps.ReorderHomeAppsActivity
import com.prireria.uilibrary.components.options.IOnOptionClicked
import com.prireria.uilibrary.components.options.OptionModel
import com.prireria.uilibrary.components.options.OptionsDialog
import launcher.LauncherRepository

/**
 * The entries of the home screen's options menu. Each closes the menu, sends its event and then
 * starts its screen; another app's screen is started only when it is there.
 */
@Suppress("UNUSED_PARAMETER")
fun buildOptions(parent: LauncherActivity, dialog: OptionsDialog, itemListManager: LauncherRepository): List<OptionModel> {
    // The title text is resolved once, when the menu is built, not each time the row is tapped.
    fun option(title: Int, event: AnalyticsEvent, action: () -> Unit) = OptionModel().apply {
        this.title = parent.getString(title)
        this.action = IOnOptionClicked {
            dialog.dismiss()
            parent.sendEvent(event.toString(), parent.screenName)
            action()
        }
    }

    // The request code comes from RequestCode so the activity's result handling can tell which
    // editing screen returned; LauncherActivityTest expects 1000, 1010 and 1020.
    fun startForResult(screen: Class<*>, request: RequestCode) =
        parent.startActivityForResult(Intent(parent, screen), request.code)

    // MATCH_DEFAULT_ONLY counts only activities whose filter has CATEGORY_DEFAULT, and
    // `info?.exported == true` is false both when nothing resolves and when the intent is null, so
    // both cases end in the warning.
    fun startIfThere(intent: Intent?) {
        val info = intent?.resolveActivityInfo(parent.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
        if (info?.exported == true) parent.startActivity(intent) else parent.warn("No activity for ${intent?.action}")
    }

    // getLaunchIntentForPackage gives null when the package is missing or has no launch activity,
    // and startIfThere turns that into a warning.
    fun startApp(packageName: String) = startIfThere(parent.packageManager.getLaunchIntentForPackage(packageName))

    return listOf(
        option(R.string.add_item_activity_title, AnalyticsEvent.ADD_HOME_APPS) {
            startForResult(AddHomeAppActivity::class.java, RequestCode.AddApp)
        },
        option(R.string.remove_item_activity_title, AnalyticsEvent.REMOVE_HOME_APPS) {
            startForResult(RemoveHomeAppActivity::class.java, RequestCode.RemoveApp)
        },
        option(R.string.reorder_home_apps, AnalyticsEvent.REORDER_HOME_APPS) {
            startForResult(ReorderHomeAppsActivity::class.java, RequestCode.ReorderApps)
        },
        option(R.string.download_new_app_option, AnalyticsEvent.DOWNLOAD_NEW_APP) { startApp("com.android.vending") },
        option(R.string.task_manager_option, AnalyticsEvent.OPEN_TASK_MANAGER) {
            // This row starts no screen itself; BackgroundTest shows an "Allow access" dialog
            // first when the launcher's accessibility service is not enabled.
            GCAccessibilityService.checkAccessibilityPermission(parent)
        },
        option(R.string.how_to_guides_option, AnalyticsEvent.VIEW_HOW_TO_GUIDES) {
            startIfThere(Intent("com.prireria.help.ONLINE_TUTORIAL"))
        },
        option(R.string.phone_settings_option, AnalyticsEvent.VIEW_PHONE_SETTINGS) {
            startApp("com.prireria.phonesettings")
        },
    )
}
