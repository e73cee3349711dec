/*
 * Shows the apps of one home-screen folder in a list under a titled header with an options menu.
 * The "parent" extra picks the folder: "phone", or anything else, which is treated as the camera
 * folder. onCreate inflates the layout, reads the folder name, then builds the header and list;
 * the list loads in a coroutine from the launcher view model. While resumed, a badge receiver
 * reloads the items and a home-key watcher closes the folder; onResume starts both and onPause
 * stops them. Back and home set the FolderReturn result before finishing, and finish plays a
 * slide-down transition.
 */
package com.prireria.launcher.home

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsScreen
import app.bindings.HeroLinearBinding
import app.launcher.LauncherViewModel
import app.launcher.activityViewModels
import app.tracing.Loggable
import com.prireria.launcher.LauncherApplication
import com.prireria.launcher.R
import com.prireria.launcher.home.LauncherActivity.ActivityResultCode
import com.prireria.launcher.notifications.LauncherNotificationListenerService
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.components.options.IOnOptionClicked
import com.prireria.uilibrary.components.options.OptionModel
import com.prireria.uilibrary.components.options.OptionsDialog
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import kotlinx.coroutines.launch
import launcher.HomeKeyWatcher
import launcher.HomeKeyListener
import launcher.HomeItemAdapter
import model.AppEntry

class FolderActivity : FontScaledActivity(), Loggable, AnalyticsScreen {
    /**
     * Held as a Lazy and read through value, so the view model is resolved on first use, not when
     * the activity is constructed.
     */
    private val viewModel: Lazy<LauncherViewModel> = activityViewModels()
    /**
     * Built from the view model's item list manager on first access, which happens in
     * recyclerViewSetup during onCreate.
     */
    private val adapter by lazy { HomeItemAdapter(this, viewModel.value.itemListManager) }
    /**
     * On a badge broadcast the folder reloads its apps from storage, as the home screen does, so
     * each row shows the stored count (the broadcast's number is only the change when a
     * notification carries none).
     */
    private val badgeReceiver by lazy {
        LauncherNotificationListenerService.BadgeBroadcastReceiver { _, _, _ ->
            lifecycleScope.launch { adapter.replaceItems(viewModel.value.getLauncherAppsInFolder(folderName)) }
        }
    }
    private val homeKeyWatcher by lazy { HomeKeyWatcher(this) }
    private lateinit var binding: HeroLinearBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only by the initial load; badge reloads send their list straight to the adapter and
     * leave this unchanged.
     */
    private var appList: List<AppEntry> = emptyList()
    private val optionsDialog by lazy { OptionsDialog(this, getString(R.string.main_options_title), true) }
    /**
     * Assigned in onCreate before either setup method runs; both read it, as do createOptions and
     * screenName, so it must be set first.
     */
    private lateinit var folderName: String

    private fun finishFolder(resultCode: ActivityResultCode) {
        // The result is set before finish so the caller receives this code.
        setResult(resultCode.code)
        finish()
    }

    /**
     * Returns a single help option whose target depends on the folder: the phone folder opens the
     * PHONE help action with section "phone", and any other folder opens the CAMERA action with no
     * extra.
     */
    private fun createOptions(): List<OptionModel> {
        return listOf(
            OptionModel().apply {
                position = 1
                icon = ContextCompat.getDrawable(this@FolderActivity, com.prireria.uilibrary.R.drawable.ic_help)
                title = getString(com.prireria.uilibrary.R.string.help_option)
                visible = true

                action = IOnOptionClicked {
                    // The dialog is closed before the help screen is launched.
                    optionsDialog.dismiss()
                    if (folderName == PHONE_FOLDER)
                        launchMainOption("com.prireria.help.PHONE", "phone")
                    else
                        launchMainOption("com.prireria.help.CAMERA")
                }
            }
        )
    }

    private fun heroViewSetup() {
        with(binding.heroView) {
            // Falls back to "Phone" when the intent carries no title extra.
            setTitle(extras.getString(TITLE_EXTRA, "Phone"))
            setOptionButton(
                getString(com.prireria.uilibrary.R.string.options_action_bar),
                object : ViewHapticFeedbackListener() {
                    override fun onClick(view: View) {
                        super.onClick(view)
                        // The option list is rebuilt on every tap, so it always reflects the
                        // current folder name.
                        optionsDialog.setOptions(createOptions())
                        optionsDialog.show()
                    }
                })
        }
    }

    private fun recyclerViewSetup() {
        recyclerView =
            binding.heroView.findViewById<RecyclerView>(R.id.list_view).apply {
                layoutManager = LinearLayoutManager(this@FolderActivity)
                adapter = this@FolderActivity.adapter
                layoutAnimation = AnimationUtils.loadLayoutAnimation(this@FolderActivity, R.anim.layout_animation_fall_down)
            }

        // Loads in the lifecycle scope. The layout animation starts only after replaceItems, so it
        // plays on the loaded rows.
        lifecycleScope.launch {
            appList = viewModel.value.getLauncherAppsInFolder(folderName)
            adapter.replaceItems(appList)
            recyclerView.startLayoutAnimation()
        }
    }

    private fun launchMainOption(action: String, data: String? = null) {
        debug("launcher main option $action")
        Intent(action).apply {
            // Starts the help screen in a fresh task and clears whatever that task already held.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (data != null) {
                putExtra("section_key",data)
            }
            // The intent must resolve, and its default-matching activity must be exported.
            // Otherwise only a warning is logged, and nothing is launched or thrown.
            if (resolveActivity(packageManager) != null) {
                val info: ActivityInfo? = resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY)
                if (info != null && info.exported) {
                    startActivity(this)
                } else {
                    warn("No activity exported for Intent")
                }
            } else {
                warn("No activity found for the intent")
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish; the incoming screen stays put while this one slides down.
        overridePendingTransition(com.prireria.uilibrary.R.anim.stay, com.prireria.uilibrary.R.anim.activity_slide_down)
    }

    override fun onBackPressed() {
        (applicationContext as LauncherApplication).currentActivity = null
        finishFolder(ActivityResultCode.FolderReturn)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeroLinearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing parent extra defaults to the phone folder.
        folderName = extras.getString(PARENT_EXTRA, PHONE_FOLDER)
        heroViewSetup()
        recyclerViewSetup()

        // Only attaches the listener; the watcher itself starts in onResume.
        registerHomeKeyListener()
    }

    /**
     * The receiver and home-key watcher are active only between onResume and onPause. This unregister
     * pairs with the register in onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(badgeReceiver)
        homeKeyWatcher.stop()
    }

    override fun onResume() {
        super.onResume()
        // Closes a dialog left open, for example on returning from a help screen.
        optionsDialog.dismiss()
        // Not exported, so other apps cannot deliver broadcasts to this receiver.
        registerReceiver(badgeReceiver, IntentFilter("com.prireria.launcher.NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED)
        homeKeyWatcher.start()
        logActivityEvent(this, screenName)
    }

    // Schedules the layout animation that was set in LayoutAnimationController.
    override fun onStart() {
        // Relies on recyclerView having been assigned in onCreate, which runs before onStart.
        recyclerView.scheduleLayoutAnimation()
        super.onStart()
    }

    private val extras: Bundle
        get() = intent.extras ?: Bundle()

    private fun registerHomeKeyListener() {
        homeKeyWatcher.setListener(object : HomeKeyListener {
            // Long presses of the home key are ignored.
            override fun onHomeKeyLongPressed() {}
            override fun onHomeKeyPressed() {
                finishFolder(ActivityResultCode.FolderReturn)
            }
        })
    }

    override val screenName: String
        get() = if (folderName == PHONE_FOLDER) "Home Screen Phone Folder" else "Home Screen Camera Folder"

    companion object {
        private const val TITLE_EXTRA = "title"
        private const val PARENT_EXTRA = "parent"
        private const val PHONE_FOLDER = "phone"
    }
}
