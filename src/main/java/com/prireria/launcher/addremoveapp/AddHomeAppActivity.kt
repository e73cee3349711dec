/*
 * Shows the apps that can be added to the launcher home screen, lets the user check some, and
 * returns the outcome to the caller as an activity result. onCreate inflates the layout and wires
 * the action bar, the done control (contentLayout) and the RecyclerView. onResume loads the
 * available apps through the view model on lifecycleScope and hands them to the adapter. An
 * adapter data observer re-evaluates whether the done control is enabled whenever the list data
 * changes. The home key watcher gets its listener and starts in onResume, then stops with its
 * listener cleared in onPause, so home presses are logged as abandoning only while this screen is
 * in front.
 */
package com.prireria.launcher.addremoveapp

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prireria.launcher.R
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import app.bindings.ActionBarRecyclerBinding
import ui.itemlist.ItemListAdapter
import kotlinx.coroutines.launch
import launcher.HomeKeyWatcher
import launcher.HomeKeyListener
import model.AppItem
import helpers.LazyUpdateAdapter
import helpers.SelectionListener
import selection.addAppsToHome
import app.launcher.LauncherViewModel
import app.launcher.activityViewModels

class AddHomeAppActivity : FontScaledActivity(), AnalyticsScreen {
    private lateinit var binding: ActionBarRecyclerBinding

    /**
     * Assigned in setUpRecyclerView during onCreate; adapterHolder's lazy and onDestroy both read
     * it, so neither may run before that assignment.
     */
    lateinit var listAdapter: ItemListAdapter

    private val viewModel: LauncherViewModel by activityViewModels()
    private val homeKeyWatcher: HomeKeyWatcher by lazy {
        HomeKeyWatcher(this)
    }

    /**
     * Created on first use when setUpRecyclerView registers it, so every adapter data change calls
     * onListDataChanged.
     */
    private val selectionListener: SelectionListener by lazy {
        SelectionListener(::onListDataChanged)
    }

    // Hands the list adapter lazily to updateItems; nothing is pending to flush.
    val adapterHolder: LazyUpdateAdapter<RecyclerView.ViewHolder> =
        object : LazyUpdateAdapter<RecyclerView.ViewHolder>(lazy { listAdapter }) {
            override fun flushPending() = Unit
        }

    /**
     * The abandon event is sent before super finishes the activity; the transition call then
     * replaces the default exit animation with a slide down.
     */
    override fun onBackPressed() {
        abandonAddHomeApps()
        super.onBackPressed()
        overridePendingTransition(
            com.prireria.uilibrary.R.anim.stay,
            com.prireria.uilibrary.R.anim.activity_slide_down
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionBarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setUpDoneButton()
        setUpRecyclerView()
        registerHomeKeyListener()
        // Sets the done control's state immediately rather than waiting for the first adapter data
        // change.
        refreshDoneButtonState()
    }

    override fun onDestroy() {
        listAdapter.unregisterAdapterDataObserver(selectionListener)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        homeKeyWatcher.stop()
        homeKeyWatcher.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        logActivityEvent(this, TAG)
        updateView()
        // Re-registered on each resume because onPause sets the listener to null; it must be in
        // place before start.
        registerHomeKeyListener()
        homeKeyWatcher.start()
    }

    private fun setUpActionBar() {
        val title = getString(R.string.add_item_activity_title)
        binding.actionBar.setTitleWithColor(title)
    }

    private fun setUpRecyclerView() {
        listAdapter = ItemListAdapter(this, R.string.add_apps_explainer)
        listAdapter.registerAdapterDataObserver(selectionListener)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddHomeAppActivity)
            adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) is true once the list has moved off its top, so the
                    // action bar casts a shadow (10) while scrolled and lies flat (0) at the top.
                    binding.actionBar.elevation = if (recyclerView.canScrollVertically(-1)) 10f else 0f
                }
            })
        }
    }
    private fun onListDataChanged() {
        binding.contentLayout.isEnabled = listAdapter.checkedItems.isNotEmpty()
    }
    private fun setUpDoneButton() {
        binding.contentLayout.setOnClickListener(object : ViewHapticFeedbackListener() {
            override fun onClick(view: View) {
                super.onClick(view)
                // Ignores clicks while no item is checked.
                if (!binding.contentLayout.isEnabled) {
                    return
                }
                val selectedItems = listAdapter.checkedItems
                // Success means addAppsToHome returned non-null; only then are the per-app and
                // success events sent.
                val launchLauncher = addAppsToHome(this@AddHomeAppActivity, selectedItems) != null
                if (launchLauncher) {
                    selectedItems.forEach {
                        // Items that are not AppItem, or whose package toSafeName maps to null,
                        // send no per-app event.
                        toSafeName((it as? AppItem)?.packageName)?.let { name -> sendEvent("add_$name", screenName) }
                    }
                    sendEvent(AnalyticsEvent.ADD_HOME_APPS_SUCCESS.toString(), screenName)
                }
                // RESULT_OK is set even when adding failed; the boolean extra tells the caller
                // which case happened, and the package extra holds the first checked item's
                // launchPackage.
                val result = Intent().apply {
                    putExtra(EXTRA_RETURN_TO_LAUNCHER, launchLauncher)
                    putExtra(EXTRA_FIRST_ADDED_PACKAGE_TO_LAUNCHER,
                        (selectedItems.first() as AppItem).launchPackage)
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })
    }
    private fun registerHomeKeyListener() {
        homeKeyWatcher.setListener(object : HomeKeyListener {
            override fun onHomeKeyPressed() {
                abandonAddHomeApps()
            }
            override fun onHomeKeyLongPressed() {
                abandonAddHomeApps()
            }
        })
    }
    private fun refreshDoneButtonState() {
        binding.contentLayout.isEnabled = listAdapter.checkedItems.isNotEmpty()
    }


    /**
     * Runs on lifecycleScope, so the load is cancelled if the activity is destroyed. An empty
     * result shows titleText and hides the list; otherwise the reverse.
     */
    private fun updateView() = lifecycleScope.launch {
        val items = viewModel.getAvailableAppsToAddInLauncherScreen()
        listAdapter.updateItems(items, adapterHolder)
        binding.titleText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        refreshDoneButtonState()
    }

    private fun abandonAddHomeApps() {
        sendEvent(AnalyticsEvent.ADD_HOME_APPS_ABANDON.toString(), screenName)
    }

    companion object {
        /**
         * Used both as the screenName for analytics events and as the tag for the activity log in
         * onResume.
         */
        const val TAG = "Add Home App"
        const val EXTRA_RETURN_TO_LAUNCHER = "returnLauncher"
        const val EXTRA_FIRST_ADDED_PACKAGE_TO_LAUNCHER = "firstAddedPackageToLauncher"
    }

    override val screenName: String
        get() = TAG

}
