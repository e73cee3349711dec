/*
 * Hosts a screen where the user drags home apps into a new order, then saves or discards it.
 * setUpRecyclerView builds the adapter, attaches an ItemTouchHelper driven by that adapter,
 * creates the presenter and asks it to refresh; showHomeApps, the view callback, loads the list
 * into the adapter. The Done footer passes the adapter's current list to the presenter and, when
 * saving succeeds, sends one event per moved app plus a success event. It then returns RESULT_OK
 * with two extras. Back and home-key presses send an abandon event, and back asks for confirmation
 * when the adapter reports changes.
 */
package com.prireria.launcher.reorderapps

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prireria.launcher.R
import com.prireria.uilibrary.R as RPackage
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.components.dialog.ConfirmDialog
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import app.bindings.CoordinatorListBinding
import launcher.HomeKeyWatcher
import launcher.HomeKeyListener
import app.tracing.Loggable
import model.AppEntry
import model.ListItem
import app.home.reorder.DragStartListener
import app.home.reorder.HomeAppsAdapter
import app.home.reorder.ReorderHomeAppsPresenter
import app.home.reorder.ReorderHomeAppsPresenterImpl
import app.home.reorder.ReorderHomeAppsView
import app.home.reorder.ReorderItemTouchCallback
import app.launcher.LauncherViewModel
import app.launcher.activityViewModels

class ReorderHomeAppsActivity : FontScaledActivity(),
    Loggable,
    ReorderHomeAppsView,
    DragStartListener,
    AnalyticsScreen {

    private lateinit var binding: CoordinatorListBinding
    private lateinit var presenter: ReorderHomeAppsPresenter
    private lateinit var homeAppsAdapter: HomeAppsAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Scoped to the activity and handed to the presenter in setUpRecyclerView.
     */
    private val viewModel: LauncherViewModel by activityViewModels()

    /**
     * Built on first use in onCreate, so the watcher receives a fully constructed activity.
     */
    private val homeKeyWatcher by lazy {
        HomeKeyWatcher(this)
    }

    /**
     * Both presses only send the abandon event; the activity does not finish itself here.
     */
    private val homeKeyListener = object : HomeKeyListener {
        override fun onHomeKeyPressed() {
            debug("pressed home key")
            abandonReorder()
        }

        override fun onHomeKeyLongPressed() {
            debug("long pressed home key")
            abandonReorder()
        }
    }

    /**
     * Order matters: the touch callback and the presenter both need homeAppsAdapter, and
     * refreshHomeApps runs last, once the adapter is attached to the list.
     */
    private fun setUpRecyclerView() {
        homeAppsAdapter = HomeAppsAdapter(this, this)

        binding.recyclerView.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.adapter = homeAppsAdapter
            recycler.setHasFixedSize(true)

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // canScrollVertically(-1) is true once content is scrolled away from the top,
                    // so the bar casts a shadow (10) over scrolled rows and lies flat (0) at the
                    // top.
                    binding.actionBar.elevation = if (recyclerView.canScrollVertically(-1)) {
                        10f
                    } else {
                        0f
                    }
                }
            })
        }

        // The callback receives the adapter, so row moves are applied to homeAppsAdapter.
        val callback = ReorderItemTouchCallback(homeAppsAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        presenter = ReorderHomeAppsPresenterImpl(this, viewModel, this)

        // Must follow adapter creation, since showHomeApps writes into homeAppsAdapter.
        presenter.refreshHomeApps()
    }

    private fun showDiscardDialog() {
        val dialog = ConfirmDialog(this).apply {
            dialogTitle = getString(R.string.reorder_discard)
            confirmText = getString(R.string.discard)
            cancelText = getString(RPackage.string.cancel)

            // Calls the superclass directly, skipping this class's override, so the dialog is not
            // shown again and no abandon event is sent on this path.
            confirmListener = View.OnClickListener {
                debug("Click on discard changes")
                super.onBackPressed()
            }

            // Only logs; the screen stays open with the reordered list.
            cancelListener = View.OnClickListener {
                debug("Click on keep editing")
            }
        }
        dialog.show()
    }

    /**
     * With unsaved changes, the dialog decides whether to leave; otherwise the abandon event is
     * sent and the screen closes at once.
     */
    override fun onBackPressed() {
        if (homeAppsAdapter.isReordered()) {
            showDiscardDialog()
        } else {
            abandonReorder()
            super.onBackPressed()
        }
        // Runs on both branches, even when only the dialog was shown.
        overridePendingTransition(RPackage.anim.stay, RPackage.anim.activity_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_list_remote_view)

        binding = CoordinatorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setUpDoneButton()
        setUpRecyclerView()

        homeKeyWatcher.setListener(homeKeyListener)
    }

    /**
     * Stopping and clearing the listener keeps home presses from reaching this screen while
     * paused; onResume registers and starts it again.
     */
    override fun onPause() {
        super.onPause()
        homeKeyWatcher.stop()
        homeKeyWatcher.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        logActivityEvent(this, ANALYTICS_SCREEN_REORDER_HOME_APPS)
        homeKeyWatcher.setListener(homeKeyListener)
        homeKeyWatcher.start()
    }

    override val screenName: String
        get() = ANALYTICS_SCREEN_REORDER_HOME_APPS

    override fun showHomeApps(homeApps: List<ListItem>) {
        homeAppsAdapter.setApps(homeApps)
    }

    private fun setUpActionBar() = with(binding.actionBar) {
        setTitle(getString(R.string.reorder_home_apps))
    }

    private fun setUpDoneButton() {
        binding.footerLayout.setOnClickListener(
            object : ViewHapticFeedbackListener() {
                override fun onClick(view: View) {
                    super.onClick(view)

                    debug("Click on Done Button")

                    // The same list is saved and then indexed below, so the logged positions match
                    // what was saved.
                    val list = homeAppsAdapter.getHomeApps()
                    if (presenter.saveHomeApps(list)) {
                        // Log every moved app together with its new position
                        for (currentIndex in homeAppsAdapter.getMovedPositions()) {
                            // Positions index the list after reordering, e.g. an app dropped at
                            // index 2 yields an event ending in "_to_2"; a non-AppEntry item
                            // passes null to toSafeName.
                            val appItem = list[currentIndex]
                            val analyticsEventName = "move_${toSafeName((appItem as? AppEntry)?.name)}_to_$currentIndex"

                            sendEvent(analyticsEventName, screenName)
                        }

                        sendEvent(AnalyticsEvent.REORDER_HOME_APPS_SUCCESS.toString(), screenName)
                    }

                    // The result is set and the activity finishes whether or not the save
                    // succeeded.
                    val intent = Intent().apply {
                        putExtra(LAUNCHER_RETURN_FLAG, true)
                        putExtra(APPS_REORDER_LAUNCHER_REFRESH, true)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    private fun abandonReorder() =
        sendEvent(AnalyticsEvent.REORDER_HOME_APPS_ABANDON.toString(), screenName)

    /**
     * Starts a drag for the given row; it relies on itemTouchHelper, which setUpRecyclerView
     * assigns.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    companion object {
        private const val ANALYTICS_SCREEN_REORDER_HOME_APPS = "Reorder Home Apps"
        /**
         * Extra keys put in the result intent returned by the Done button.
         */
        private const val LAUNCHER_RETURN_FLAG = "returnLauncher"
        private const val APPS_REORDER_LAUNCHER_REFRESH = "appsReorderedOnLauncher"
    }
}
