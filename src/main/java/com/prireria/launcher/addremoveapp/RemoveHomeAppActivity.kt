/*
 * Shows the home apps as a checkable list from which the user picks entries to remove. onCreate
 * builds the views once. Each onResume reloads the sorted list from the shared launcher view model
 * and starts the home-key watcher, and onPause stops it. A data observer keeps the footer button
 * enabled only while something is checked. Tapping the button opens a confirmation dialog whose
 * confirm handler finishes this activity. Leaving by the back key or the home key logs an abandon
 * event instead.
 */
package com.prireria.launcher.addremoveapp

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import helpers.LazyUpdateAdapter
import helpers.SelectionListener
import app.bindings.CoordinatorRecyclerBinding
import com.prireria.launcher.R
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.components.dialog.ConfirmDialog
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import ui.itemlist.ItemListAdapter
import kotlinx.coroutines.launch
import launcher.HomeKeyListener
import launcher.HomeKeyWatcher
import app.tracing.Loggable
import app.launcher.LauncherViewModel
import app.launcher.activityViewModels

class RemoveHomeAppActivity :
    FontScaledActivity(),
    Loggable,
    AnalyticsScreen {
        
    private val viewModel: LauncherViewModel by activityViewModels()
    private val homeKeyWatcher: HomeKeyWatcher by lazy { HomeKeyWatcher(this) }
    private lateinit var binding: CoordinatorRecyclerBinding
    /**
     * This is built when the object is constructed, before listAdapter exists. The lazy wrapper
     * delays reading listAdapter until the callback first needs it, which is after
     * setupRecyclerView has assigned it.
     */
    val listUpdateCallback: LazyUpdateAdapter<RecyclerView.ViewHolder> = RemoveHomeAppAdapter(lazy { listAdapter })
    
    /**
     * Assigned in setupRecyclerView during onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: ItemListAdapter

    private val homeKeyListener = object : HomeKeyListener {
        override fun onHomeKeyPressed() {
            debug("pressed home key")
            trackAbandon()
        }

        override fun onHomeKeyLongPressed() {
            debug("long pressed home key")
            trackAbandon()
        }
    }

    /**
     * Used as the screen argument for every analytics event sent here and by
     * RemoveConfirmListener.
     */
    override val screenName = "Remove Home App"

    private fun setupRecyclerView() {        
        listAdapter = ItemListAdapter(this, R.string.remove_apps_explainer).apply {
            // Whenever this observer fires, it re-checks whether any item is checked and enables
            // or disables the footer button to match.
            registerAdapterDataObserver(SelectionListener {
                updateRemoveButtonState()
            })
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RemoveHomeAppActivity)
            adapter = listAdapter
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupRemoveButton()
        // Order matters here. The binding must be inflated before these setup calls, and
        // setupRecyclerView must create listAdapter before updateRemoveButtonState reads it.
        setupRecyclerView()
        updateRemoveButtonState()

        homeKeyWatcher.setListener(homeKeyListener)

        // Pressing back counts as abandoning the screen. The activity closes with a slide-down
        // animation while the screen beneath stays in place.
        onBackPressedDispatcher.addCallback(this) {
            trackAbandon()
            finish()
            overridePendingTransition(
                    com.prireria.uilibrary.R.anim.stay,
                    com.prireria.uilibrary.R.anim.activity_slide_down
                )
        }
    }

    override fun onPause() {
        super.onPause()
        homeKeyWatcher.stop()
        // Clearing the listener stops home-key events from logging an abandon while the activity
        // is paused. onResume sets it again.
        homeKeyWatcher.setListener(null)
    }
    override fun onResume() {
        super.onResume()
        logActivityEvent(this, "Remove Home App")
        // The list is reloaded on every resume, so app changes made while the screen was away are
        // shown.
        updateView()
        homeKeyWatcher.setListener(homeKeyListener)
        homeKeyWatcher.start()
    }
    private fun setupActionBar() {
        binding.actionBar.setTitleWithColor(getString(R.string.remove_item_activity_title))
    }

    private fun setupRemoveButton() {
        binding.footerLayout.setOnClickListener(object : ViewHapticFeedbackListener() {
            override fun onClick(view: View) {
                super.onClick(view)
                
                // Returns early when nothing is checked, matching the enabled state kept by
                // updateRemoveButtonState.
                if (!binding.footerLayout.isEnabled) return
                
                ConfirmDialog(this@RemoveHomeAppActivity).apply {
                    dialogTitle = getString(R.string.remove_app_home_title)
                    dialogMessage = getString(R.string.remove_app_home_message)
                    cancelText = getString(com.prireria.uilibrary.R.string.cancel)
                    confirmText = getString(R.string.remove)
                    confirmListener = RemoveConfirmListener(this@RemoveHomeAppActivity)
                }.show()
            }
        })
    }
    
    private fun updateRemoveButtonState() {
        binding.footerLayout.isEnabled = listAdapter.checkedItems.isNotEmpty()
    }

    /**
     * Runs in lifecycleScope, so the load is cancelled if the activity is destroyed. The title
     * text is shown only when the list is empty, and the button state is re-checked because the
     * checked items may have changed.
     */
    private fun updateView() = lifecycleScope.launch {
        val apps = viewModel.getSortedAppsWithStickyHeaders()
        listAdapter.updateItems(apps, listUpdateCallback)
        binding.titleText.isVisible = apps.isEmpty()
        updateRemoveButtonState()
    }

    private fun trackAbandon() {
        sendEvent(AnalyticsEvent.REMOVE_HOME_APPS_ABANDON.toString(), screenName)
    }

    companion object
}
