package com.prireria.launcher.reorderapps

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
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
import launcher.BackHandler
import launcher.HomeKeyListener
import logging.Loggable
import model.AppEntry
import model.AppItem
import reorder.DragStartListener
import reorder.HomeAppsPresenter
import reorder.HomeAppsPresenterImpl
import reorder.HomeAppsView
import reorder.ItemTouchCallback
import reorder.ReorderHomeAppsAdapter
import app.launcher.LauncherViewModel
import viewmodel.activityViewModels

class ReorderHomeAppsActivity : FontScaledActivity(),
    Loggable,
    HomeAppsView,
    DragStartListener,
    AnalyticsTracker {

    private lateinit var binding: CoordinatorListBinding
    private lateinit var presenter: HomeAppsPresenter
    private lateinit var homeAppsAdapter: ReorderHomeAppsAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    private val settings: LauncherViewModel by activityViewModels()

    private val homeKeyWatcher by lazy {
        BackHandler(this)
    }

    private fun setUpRecyclerView() {
        homeAppsAdapter = ReorderHomeAppsAdapter(this, this)

        binding.recyclerView.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.adapter = homeAppsAdapter
            recycler.setHasFixedSize(true)

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    binding.actionBar.elevation = if (recyclerView.canScrollVertically(-1)) {
                        10f
                    } else {
                        0f
                    }
                }
            })
        }

        val callback = ItemTouchCallback(homeAppsAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        presenter = HomeAppsPresenterImpl(this, settings, this)

        presenter.load()
    }

    private fun showDiscardDialog() {
        val dialog = ConfirmDialog(this).apply {
            setDialogTitle(getString(R.string.reorder_discard))
            setConfirmText(getString(R.string.discard))
            setCancelText(getString(RPackage.string.cancel))

            setConfirmListener {
                debug("Click on discard changes")
                super.onBackPressed()
            }

            setCancelListener {
                debug("Click on keep editing")
            }
        }
        dialog.show()
    }

    override fun onBackPressed() {
        if (homeAppsAdapter.hasChanges()) {
            showDiscardDialog()
        } else {
            abandonReorder()
            super.onBackPressed()
        }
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

        homeKeyWatcher.setListener(
            object : HomeKeyListener {
                override fun onPressed() {
                    debug("pressed home key")
                    abandonReorder()
                }

                override fun onLongPressed() {
                    debug("long pressed home key")
                    abandonReorder()
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        homeKeyWatcher.stop()
        homeKeyWatcher.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(this, ANALYTICS_SCREEN_REORDER_HOME_APPS)
        homeKeyWatcher.start()
    }

    override val screenName: String
        get() = ANALYTICS_SCREEN_REORDER_HOME_APPS

    override fun setHomeApps(homeApps: List<AppItem>) {
        homeAppsAdapter.setItems(homeApps)
    }

    private fun setUpActionBar() = with(binding.actionBar) {
        setTitleWithDefaultColor(getString(R.string.reorder_home_apps))
    }

    private fun setUpDoneButton() {
        binding.footerLayout.setOnClickListener(
            object : ViewHapticFeedbackListener() {
                override fun onClick(view: View) {
                    super.onClick(view)

                    debug("Click on Done Button")

                    val list = homeAppsAdapter.currentOrder()
                    if (presenter.saveOrder(list)) {
                        // Log every moved app together with its new position
                        for (currentIndex in homeAppsAdapter.movedIndexes()) {
                            val appItem = list[currentIndex]
                            val analyticsEventName = "move_${sanitizeName((appItem as? AppEntry)?.name)}_to_$currentIndex"

                            logEvent(analyticsEventName)
                        }

                        reportEvent(AnalyticsEvent.REORDER_HOME_APPS_SUCCESS)
                    }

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
        reportEvent(AnalyticsEvent.REORDER_HOME_APPS_ABANDON)

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    companion object {
        private const val ANALYTICS_SCREEN_REORDER_HOME_APPS = "Reorder Home Apps"
        private const val LAUNCHER_RETURN_FLAG = "returnLauncher"
        private const val APPS_REORDER_LAUNCHER_REFRESH = "appsReorderedOnLauncher"
    }
}
