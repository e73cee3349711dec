/*
 * Runs the home screen: it inflates the urgent response layout, then wires a hero header, a list
 * of home items from the view model's item list manager, an options dialog and a home key watcher,
 * and keeps them current. Call state from a PhoneStateListener or TelephonyCallback sets the view
 * model's active flag. The urgent response button's handlers read that flag to choose between the
 * unable-to-call dialog and the popup or long-press broadcast. VeltaVo status updates decide which
 * of the button's three modes is shown. Results from the add, remove, reorder and folder screens
 * are mapped through RequestCode and ActivityResultCode into toasts or start-animation choices,
 * and receivers that are active only between onResume and onPause refresh the list through
 * updateView.
 */
package com.prireria.launcher.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import command.CommandFactory
import app.bindings.UrgentResponseBinding
import launcher.HomeKeyWatcher
import launcher.HomeKeyListener
import launcher.HomeItemAdapter
import launcher.LauncherPresenter
import launcher.PopupDialogFragment
import app.veltavo.VeltaVoResult
import app.veltavo.VeltaVoStatusLoader
import app.veltavo.VeltaVoView
import app.base.StateView
import presentation.buildOptions
import commandapi.CommandHandler
import app.service.RemotePackageService
import app.service.ServiceBinder
import app.tracing.Loggable
import app.launcher.LauncherViewModel
import app.launcher.activityViewModels
import com.prireria.launcher.LauncherApplication
import com.prireria.launcher.R
import com.prireria.launcher.notifications.LauncherNotificationListenerService
import com.prireria.uilibrary.activities.FontScaledActivity
import com.prireria.uilibrary.components.dialog.ConfirmDialog
import com.prireria.uilibrary.components.dialog.TourDialog
import com.prireria.uilibrary.components.options.OptionsDialog
import com.prireria.uilibrary.components.options.ToastDialog
import com.prireria.uilibrary.views.HeroView
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Duration

/**
 * Default activity for launcher application.
 */
class LauncherActivity : FontScaledActivity(), Loggable, AnalyticsScreen {

    /** List of apps shown on the home screen. */
    private lateinit var appListView: RecyclerView

    /** Hero view content. */
    private lateinit var screenView: HeroView

    /**
     * Telephony manager.
     */
    private val telephonyManager: TelephonyManager by lazy {
        // Lazy, so the system service is looked up on first use, which is registerPhoneListener
        // during onCreate.
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /** Binding for home screen. */
    private lateinit var binding: UrgentResponseBinding

    /**
     * Button display controller.
     */
    private val homeKeyWatcher by lazy {
        // Created on first access in setupOptionsMenu. It is started there and stopped in
        // onDestroy, so both calls act on this one instance.
        HomeKeyWatcher(this)
    }

    /**
     * View model to hold launcher data.
     */
    private val viewModel: LauncherViewModel by activityViewModels()

    /**
     * Phone setup view model.
     */
    lateinit var veltaVoStatusLiveData: VeltaVoStatusLoader

    /**
     * Presenter for displaying phone setup status.
     */
    lateinit var veltaVoStatusPresenter: StateView<VeltaVoResult>

    /**
     * Presenter from view-model of launcher .
     */
    lateinit var launcherPresenter: LauncherPresenter

    /**
     * Is launcher item list adapter.
     */
    lateinit var itemListAdapter: HomeItemAdapter

    /**
     * Android application settings view.
     */
    private val optionsDialog: OptionsDialog by lazy {
        // The first access is the dismiss call in onResume, so the options list is built from the
        // item list manager at the first resume, not when the options button is tapped.
        OptionsDialog(this, getString(R.string.main_options_title), true).apply {
            // The dialog passes itself to buildOptions, so the options it builds receive the
            // dialog they live in.
            setOptions(
                optionsList = buildOptions(
                    parent = this@LauncherActivity,
                    dialog = this,
                    itemListManager = this@LauncherActivity.viewModel.itemListManager
                )
            )
            // Showing the dialog logs the options screen, and dismissing it logs the home screen
            // again, so analytics returns to the home screen.
            setOnShowListener {
                logActivityEvent(this@LauncherActivity, "Home Screen Options Menu")
            }
            setOnDismissListener {
                logActivityEvent(this@LauncherActivity, "Home Screen")
            }
        }
    }

    /**
     * Is skip next start animation.
     */
    private var skipNextStartAnimation = true

    /**
     * Phone state listener.
     */
    private val phoneStateListener =
        object : PhoneStateListener() {
            // Pre-S call state callback. Its incoming number is ignored and only the state is
            // forwarded.
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                setUrgentButtonEnabled(state)
            }
        }

    /**
     * Lazy holds one instance, so onPause unregisters the exact receiver that onResume registered.
     * Unregistering a different instance throws IllegalArgumentException.
     */
    private val appListReceiver by lazy { AppListUpdateReceiver() }
    private val badgeReceiver by lazy {
        // The three callback arguments are ignored, and any badge broadcast refreshes the whole
        // list.
        LauncherNotificationListenerService.BadgeBroadcastReceiver { _, _, _ -> updateView() }
    }

    private val telephonyCallback by lazy {
        // TelephonyCallback only exists from Android S, so older devices get null here. Both
        // registration and onDestroy check the SDK level and go through ?.let.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) {
                    setUrgentButtonEnabled(state)
                }
            }
        } else {
            // Null on pre-S devices, where phoneStateListener is used instead.
            null
        }
    }

    /**
     * Power Manager.
     */
    private lateinit var powerManager: PowerManager

    /**
     * The timestamp of when LauncherActivity was last paused.
     */
    private var pausedAtMillis: Long = 0

    /**
     * Whether the screen was off when [LauncherActivity] was paused.
     */
    private var screenWasOff: Boolean = false

    /**
     * The most recently seen value of [viewModel]'s [urgentResponse].
     * It will be null until launcher settings gets its first value.
     * The [urgentResponse] observer in onCreate() will stop adapting UI unless the value has changed.
     */
    private var lastVisibleState: Boolean? = null

    /** Job that hides the popup fragment after a delay. */
    private var popupJob: Job? = null

    /**
     * Invoed when activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the entry and exit animations for this activity's transition.
        overridePendingTransition(
            com.prireria.uilibrary.R.anim.abc_grow_fade_in_from_bottom,
            com.prireria.uilibrary.R.anim.abc_shrink_fade_out_from_bottom
        )

        binding = UrgentResponseBinding.inflate(layoutInflater)
        // binding must be set before any setup method below, since all of them reach views through
        // it.
        setContentView(binding.root)

        // The adapter is created before the presenter that refreshes it and before setupAppList
        // attaches it to the list.
        itemListAdapter = HomeItemAdapter(this, viewModel.itemListManager)
        launcherPresenter = LauncherPresenter(viewModel.itemListManager, itemListAdapter)

        // Read in onPause to record whether the screen was on.
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        // Every badge value triggers a full list refresh.
        viewModel.notificationBadge.observe(this) {
            onBadgeDataChanged(it)
        }

        // Order matters here. setupHeroView assigns screenView, which setupAppList searches for
        // the list. observeUrgentVisibility uses both appListView and screenView, so it comes
        // after both.
        setupHeroView()
        // With the TEST extra this returns early, leaving the VeltaVo fields unset.
        setupVeltaVo()
        setupAppList()
        setupOptionsMenu()

        // The observer may fire at once if the view model already holds a value, so appListView
        // must already exist.
        observeUrgentVisibility()
        // The registration path depends on the SDK level and on whether READ_PHONE_STATE is
        // granted.
        registerPhoneListener()
    }

    override fun onDestroy() {
        // Stops home key tracking started in setupOptionsMenu.
        homeKeyWatcher.stop()
        // Undoes registration with the same SDK split that registerPhoneListener used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback?.let {
                telephonyManager.unregisterTelephonyCallback(it)
            }
        } else {
            // LISTEN_NONE stops all callbacks to phoneStateListener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so receivers only run while the activity is in
        // the foreground.
        unregisterReceiver(appListReceiver)
        unregisterReceiver(badgeReceiver)
        pausedAtMillis = System.currentTimeMillis()
        // True when the device was non-interactive at pause, for example with the screen turned
        // off. onRestart reads it.
        screenWasOff = !powerManager.isInteractive
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart only follows onStop, so a pause that never stopped the activity leaves the
        // scroll position alone.
        if (screenWasOff) scrollToTop()
    }

    override fun onResume() {
        super.onResume()

        logActivityEvent(this, "Home Screen")
        // Re-registered on every resume and removed on every pause.
        registerReceiver(appListReceiver, IntentFilter("com.prireria.appdrawer.APPLISTUPDATED"))
        // Not exported, so only broadcasts from this app reach the badge receiver.
        registerReceiver(badgeReceiver, IntentFilter("com.prireria.launcher.NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED)

        // Closes the options dialog if it was left open when another screen started. On the first
        // resume this also creates the lazy dialog.
        optionsDialog.dismiss()

        // Refreshes the items each time the home screen comes back.
        updateView()

        // The answer arrives through viewModel.urgentResponse, which observeUrgentVisibility
        // handles.
        viewModel.getUrgentResponseSetting()

        // Each extra is removed once handled, so a later resume with the same intent does not show
        // the toasts again.
        if (intent.getBooleanExtra("returnLauncher", false)) {
            intent.removeExtra("returnLauncher")

            if (intent.getStringExtra("firstAddedPackageToLauncher").isNullOrEmpty().not()) {
                // The non-null assertion holds because the line above checked the extra is neither
                // null nor empty.
                val packageName = intent.getStringExtra("firstAddedPackageToLauncher")!!
                // Shows the toast, then scrolls to the new package once the list has refreshed.
                showFirstAppAddedToast(packageName)
                intent.removeExtra("firstAddedPackageToLauncher")
            }

            // Removed and reordered flags are read separately, so both toasts can be shown for one
            // return.
            if (intent.getBooleanExtra("appsRemovedFromLauncher", false)) {
                intent.removeExtra("appsRemovedFromLauncher")
                showToast(
                    toastIcon = com.prireria.uilibrary.R.drawable.ic_success,
                    titleResId = R.string.update_applied_toast,
                    bodyResId = R.string.update_applied_launcher_apps_removed_toast
                )
            }
            if (intent.getBooleanExtra("appsReorderedOnLauncher", false)) {
                intent.removeExtra("appsReorderedOnLauncher")
                showToast(
                    toastIcon = com.prireria.uilibrary.R.drawable.ic_success,
                    titleResId = R.string.update_applied_toast,
                    bodyResId = R.string.update_applied_launcher_apps_reordered_toast
                )
            }
        }

        // With the TEST extra, setupVeltaVo returns early and both lateinit phone setup fields
        // stay unset. Nothing reading them may run outside this check.
        if (!intent.getBooleanExtra("TEST", false)) {
            // Also reachable from the status observer. The isFirst preference keeps the tour to
            // one showing.
            showTourIfFirstRun()
            // Renders the loader's latest value on each resume, separately from the bind call in
            // the observer.
            veltaVoStatusPresenter.render(veltaVoStatusLiveData.loadValue())
        }
    }

    override fun onStart() {
        // A true value makes this start play the list's layout animation. It is reset to true
        // below, so a false set by onActivityResult or handleFolderResult suppresses the animation
        // for at most one start.
        if (skipNextStartAnimation) {
            appListView.scheduleLayoutAnimation()
        }
        skipNextStartAnimation = true

        // super.onStart runs after the animation is scheduled.
        super.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Unmapped result codes become Unknown, which no handler below acts on.
        val resultCodeEnum = ActivityResultCode.fromCode(resultCode)

        // Every returned result clears the flag before dispatch. handleFolderResult may set it
        // again.
        skipNextStartAnimation = false

        // For example, request code 1030 maps to Folder. A code outside the four known ones maps
        // to UnknownRequest and is ignored.
        when (RequestCode.fromCode(requestCode)) {
            RequestCode.AddApp -> handleAddAppResult(resultCodeEnum, data)
            RequestCode.RemoveApp -> handleRemoveAppResult(resultCodeEnum)
            RequestCode.ReorderApps -> handleReorderAppsResult(resultCodeEnum)
            RequestCode.Folder -> handleFolderResult(resultCodeEnum)
            RequestCode.UnknownRequest -> Unit
        }
    }

    /**
     * isFirst defaults to true on a fresh install.
     */
    private fun showTourIfFirstRun() {
        val preferences = getSharedPreferences("launcherPrefs", Context.MODE_PRIVATE)
        val isFirst = preferences.getBoolean("isFirst", true)

        // The tour is offered only once the VeltaVo status is Success.
        val status = veltaVoStatusLiveData.loadValue()
        val isVeltaVoStarted = status is VeltaVoResult.Success

        if (isFirst && isVeltaVoStarted) {
            showOnboardingOffer()
            // Cleared only after the offer is shown, so a launch without a Success status leaves
            // the offer pending for a later one.
            preferences.edit().putBoolean("isFirst", false).apply()
        }
    }

    private fun showOnboardingOffer() {
        // The second button carries the positive text and the first the negative text.
        val tourDialog = TourDialog(this)

        tourDialog.heading = getString(R.string.onboarding_offer_dialog_title)
        tourDialog.dialogMessage = getString(R.string.onboarding_offer_dialog_message)
        tourDialog.secondButtonText = getString(R.string.onboarding_offer_dialog_positive)
        tourDialog.firstButtonText = getString(R.string.onboarding_offer_dialog_negative)

        tourDialog.secondButtonListener = View.OnClickListener { view ->

            val intent = Intent("com.prireria.help.ONLINE_TUTORIAL")
            intent.putExtra("key", "onboardingflow")

            // The intent must resolve to an activity, and that activity must be exported, before
            // startActivity runs. Either failure only logs a warning.
            if (intent.resolveActivity(tourDialog.context.packageManager) != null) {

                val activityInfo = intent.resolveActivityInfo(tourDialog.context.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
                if (activityInfo?.exported == true) {
                    // The start event is sent only when the tutorial activity is actually
                    // launched.
                    sendEvent(AnalyticsEvent.USER_START_ONBOARDING_TOUR.toString(), screenName)
                    startActivity(intent)
                } else {
                    warn("Resolved activity for intent (action: ${intent.action}) is not exported.")
                }
            } else {
                warn("Failed to resolve activity for intent (action: ${intent.action})")
            }
        }

        // Only logs the skip. The preference was already cleared, so the offer is not shown again.
        tourDialog.firstButtonListener = View.OnClickListener { view ->
            sendEvent(AnalyticsEvent.USER_SKIP_ONBOARDING_TOUR.toString(), screenName)
        }

        // The dialog is shown after all its texts and listeners are set.
        tourDialog.show()
    }

    private fun sendUrgentResponseBroadcast(pressType: String) {
        // The intent names an explicit component, so only that receiver gets the button press.
        val intent = Intent()
        intent.action = "com.prireria.actions.URGENT_RESPONSE_BUTTON_PRESSED"

        intent.component = ComponentName(
            "com.prireria.lively",
            "com.prireria.lively.receivers.UrgentResponseButtonPressedReceiver"
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("com.prireria.extras.BUTTON_SOURCE", "navigation")
        // Carries the press type. The long-press handler passes "long".
        intent.putExtra("com.prireria.extras.BUTTON_PRESS", pressType)
        sendBroadcast(intent)
    }

    private fun showUnableToCallDialog() {
        // A single-button dialog whose close listener only adds haptic feedback.
        val unableToCallDialog = ConfirmDialog(this)
        unableToCallDialog.dialogTitle = getString(R.string.urgent_response_unable_to_call)
        unableToCallDialog.dialogMessage = getString(R.string.urgent_response_message)
        unableToCallDialog.cancelText = getString(R.string.close)
        unableToCallDialog.twoButtons = false
        unableToCallDialog.cancelListener = object : ViewHapticFeedbackListener() {}

        unableToCallDialog.show()
    }

    private fun setTransparentBackground() {
        // Counterpart to the white fill applied while a popup covers the screen.
        binding.urgentResponseContainerLayout.setBackgroundColor(
            ContextCompat.getColor(this, com.prireria.uilibrary.R.color.transparent)
        )
    }

    //region Private Methods

    private fun showFirstAppAddedToast(packageName: String) {
        // Shows the success toast first, then scrolls once the refresh is done.
        showToast(
            toastIcon = com.prireria.uilibrary.R.drawable.ic_success,
            titleResId = R.string.update_applied_toast,
            bodyResId = R.string.update_applied_launcher_home_page_toast
        )

        // The block runs after refreshLauncherApps finishes, so indexOfPackage sees the newly
        // added item.
        updateView {
            // Scroll to the new item
            val index = itemListAdapter.indexOfPackage(packageName)
            appListView.smoothScrollToPosition(index)
            // Moves the hero MotionLayout to its end state. scrollToTop moves it back to the
            // start.
            screenView.findViewById<MotionLayout>(com.prireria.uilibrary.R.id.hero_root_view).transitionToEnd()
        }
    }

    /**
     * Shows a toast notification with the specified resources.
     *
     * @param toastIcon[Int] Represents the resource ID of the icon to be displayed in the toast.
     * @param titleResId[Int] Represents the resource ID of the title string to be displayed.
     * @param bodyResId[Int] Represents the resource ID of the body string to be displayed.
     */
    private fun showToast(toastIcon: Int, titleResId: Int, bodyResId: Int) {
        val icon = ContextCompat.getDrawable(this, toastIcon)
        val title = getString(titleResId)
        val body = getString(bodyResId)
        // Every toast stays on screen for five seconds.
        val duration = Duration.ofSeconds(5)

        ToastDialog(
            context = this,
            icon = icon,
            title = title,
            subtitle = body,
            duration = duration
        ).show()
    }

    private fun setupAppList() {
        // The list lives inside screenView, so setupHeroView must run first.
        appListView = screenView.findViewById(R.id.list_view)
        appListView.layoutManager = LinearLayoutManager(this)

        // set apps view adapter
        appListView.adapter = itemListAdapter
        // The animation is stored here and played whenever onStart calls scheduleLayoutAnimation.
        appListView.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in)
    }

    private fun setupHeroView() {

        // The hero view comes from the binding and is the parent for later findViewById calls.
        screenView = binding.heroView
        screenView.setTitleWithColor(getString(R.string.home))
        screenView.setOptionButton(getString(com.prireria.uilibrary.R.string.options_action_bar), object : ViewHapticFeedbackListener() {
            override fun onClick(view: View) {
                // super.onClick keeps the listener's haptic feedback before the options dialog
                // opens.
                super.onClick(view)
                optionsDialog.show()
            }
        })
    }

    /**
     * Sets up phone setup status presenter and view model.
     */
    private fun setupVeltaVo() {
        // With the TEST extra, neither the presenter nor the loader is created.
        if (intent.getBooleanExtra("TEST", false)) return
        veltaVoStatusPresenter = VeltaVoView(this)
        // The loader is tied to lifecycleScope, so its work stops when the activity is destroyed.
        veltaVoStatusLiveData = VeltaVoStatusLoader(this, lifecycleScope)
        // Null statuses are skipped. A Success status offers the tour, then every status updates
        // the button mode and the presenter.
        veltaVoStatusLiveData.observe(this) { status ->
            if (status == null) return@observe
            if (status is VeltaVoResult.Success) {
                showTourIfFirstRun()
            }
            handleVeltaVoStatus(status)
            veltaVoStatusPresenter.bind(status)
        }
    }

    private fun showPopupWindowFragment() {
        // The class name serves as the fragment tag, so a second tap while the popup is present
        // returns early.
        val tag =  PopupDialogFragment::class.java.name

        // Check if the PopupDialogFragment is already being displayed
        if (supportFragmentManager.findFragmentByTag(tag) != null){
            // If it's already showing, don't initiate the fragment transaction
            return
        }

        // The container grows to full size with a white background while the popup fragment fills
        // it.
        setUrgentButtonSize(ViewGroup.LayoutParams.MATCH_PARENT) // increase the frame layout size
        val whiteBackground = ContextCompat.getColor(this, R.color.white)
        binding.urgentResponseContainerLayout.setBackgroundColor(whiteBackground)

        val popupDialogFragment = PopupDialogFragment()
        val arguments = Bundle()
        // These arguments configure the popup fragment's hidden views, title size and title text.
        arguments.putBoolean("POPUP_HIDE_VIEWS", true)
        arguments.putFloat("POPUP_TITLE_CHANGE_TEXT_SIZE", 19f)
        arguments.putString("POPUP_TITLE", getString(R.string.welcome_messaging_v2))
        popupDialogFragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.popup_fragment_anim_in,
            R.anim.popup_fragment_anim_out
        )
        // Replace puts the popup in the container under the tag checked above.
        transaction.replace(
            R.id.urgentResponseContainerLayout,
            popupDialogFragment,
            tag
        )

        transaction.commit()
        // After 3000 ms the popup is hidden. hideUrgentResponse cancels this same job, but the
        // size call after it does not suspend, so it still runs. lifecycleScope cancels the job if
        // the activity is destroyed first.
        popupJob = lifecycleScope.launch {
            delay(3000)
            hideUrgentResponse()
            setUrgentButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT) // minimize the frame layout size
        }
    }

    /**
     * Updates phone setup status.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleVeltaVoStatus(status: VeltaVoResult) {
        // Success enables the button according to the subscription flag. Failed, PausedSim and
        // PausedNetwork show the activation failed view. Any other status leaves the UI as it is.
        when (status) {
            is VeltaVoResult.Success -> {
                info(" VeltaVoStatus Success")
                updateUrgentResponseButton(
                    hasFiveStarEnabled = status.hasFivestarSubscription,
                    activationFailed = false
                )
            }
            is VeltaVoResult.Failed,
            VeltaVoResult.PausedSim,
            VeltaVoResult.PausedNetwork -> {
                info("VeltaVoStatus Failed || Paused Sim || Paused Network")
                updateUrgentResponseButton(
                    hasFiveStarEnabled = false,
                    activationFailed = true
                )
            }
            else -> Unit
        }
    }

    /**
     * Picks one of three modes: enabled with subscription, activation failed, or disabled with
     * popup listeners.
     */
    private fun updateUrgentResponseButton(hasFiveStarEnabled: Boolean, activationFailed: Boolean) {
        info("VeltaVoStatus hasFiveStarEnabled: $hasFiveStarEnabled")

        // Visibility is reset first, so moving from a failed status back to success restores the
        // container.
        binding.urgentResponseContainerLayout.visibility = View.VISIBLE
        binding.activationFailedView.visibility = View.GONE

        // The button's enabled look follows the subscription flag alone.
        binding.urgentResponseButton.setButtonEnabled(hasFiveStarEnabled)

        if (hasFiveStarEnabled) {
            // Clears any disabled-mode listener left from an earlier status.
            binding.urgentResponseButton.setViewFragmentListener(null)
            // Tapping outside the button, on the container, hides the popup.
            binding.urgentResponseContainerLayout.setOnClickListener { hideUrgentResponse() }
            binding.urgentResponseButton.setOnClickListener {
                // active is true once a ringing call state is seen and false after idle, so taps
                // during a ringing call show the unable-to-call dialog.
                if (viewModel.active) {
                    showUnableToCallDialog()
                } else {
                    sendEvent(AnalyticsEvent.UR_HOMESCREEN_TOAST.toString(), screenName)
                    showPopupWindowFragment()
                }
            }
            // A long press starts the call flow broadcast. Returning true consumes the press.
            binding.urgentResponseButton.setOnLongClickListener {
                if (viewModel.active) {
                    showUnableToCallDialog()
                } else {
                    sendEvent(AnalyticsEvent.UR_HOMESCREEN_CALLFLOWINITIATED.toString(), screenName)
                    hideUrgentResponse()
                    sendUrgentResponseBroadcast("long")
                }
                true
            }
        } else if (activationFailed) {
            // Swaps the button for the activation failed view, whose tap opens the error dialog.
            binding.urgentResponseContainerLayout.visibility = View.GONE
            binding.activationFailedView.visibility = View.VISIBLE
            binding.activationFailedView.setOnClickListener { showActivationErrorDialog() }
        } else {
            // In disabled mode the button has no click listener, and its popup events arrive
            // through ViewFragmentListener instead.
            binding.urgentResponseButton.setOnClickListener(null)
            binding.urgentResponseButton.setViewFragmentListener(object : UrgentResponseButton.ViewFragmentListener {
                override fun onPopupDismissed() {
                    // Undoes everything onDisabledClickConfirmed set: the background, the size and
                    // both touch listeners.
                    setTransparentBackground()
                    setUrgentButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.urgentResponseContainerLayout.setOnTouchListener(null)
                    binding.urgentResponseButton.setOnTouchListener(null)
                }

                @SuppressLint("ClickableViewAccessibility")
                override fun onDisabledClickConfirmed() {
                    // Same full-size white fill as showPopupWindowFragment uses.
                    setUrgentButtonSize(ViewGroup.LayoutParams.MATCH_PARENT) // increase the frame layout size
                    val whiteBackground = ContextCompat.getColor(this@LauncherActivity, R.color.white)
                    binding.urgentResponseContainerLayout.setBackgroundColor(whiteBackground)
                    // While the popup shows, touches on the container and the button are consumed
                    // and only hide the title; onPopupDismissed removes these listeners.
                    binding.urgentResponseContainerLayout.setOnTouchListener { view, motionEvent ->
                        binding.urgentResponseButton.hideTitle()
                        return@setOnTouchListener true
                    }
                    binding.urgentResponseButton.setOnTouchListener { view, motionEvent ->
                        binding.urgentResponseButton.hideTitle()
                        return@setOnTouchListener true
                    }
                }

                override fun onPopupLearnMore() {
                    // Opens the learn-more page in WebViewActivity through the key_url extra.
                    val intent = Intent(this@LauncherActivity, WebViewActivity::class.java)
                    intent.putExtra("key_url", "https://www.app-vendor.example/services-apps/urgent-response-mobile")
                    startActivity(intent)
                }

                // The primary popup action does nothing here.
                override fun onPopupPrimary() {
                }
            })
        }
    }

    private fun showActivationErrorDialog() {
        val activationErrorDialog = ConfirmDialog(this)
        // Not cancelable, so only the close button, which calls dismiss, closes it.
        activationErrorDialog.setCancelable(false)
        activationErrorDialog.dialogTitle = activationErrorDialog.context.getString(R.string.urgent_response_activation_error_title)
        activationErrorDialog.dialogMessage = activationErrorDialog.context.getString(R.string.urgent_response_activation_error_body_text)
        activationErrorDialog.cancelText = activationErrorDialog.context.getString(R.string.close)
        activationErrorDialog.cancelListener = View.OnClickListener { activationErrorDialog.dismiss() }
        activationErrorDialog.show()
    }

    private fun scrollToTop() {
        // Jumps to the first item without animating, then resets the hero to its start state.
        appListView.scrollToPosition(0)
        screenView.findViewById<MotionLayout>(com.prireria.uilibrary.R.id.hero_root_view).transitionToStart()
    }

    /**
     * Ok shows the success toast, scrolls to the first added package, and sets that package's
     * entry to false in the isAppRemovedByUser preferences. Failure shows a warning. Any other
     * code does nothing.
     */
    private fun handleAddAppResult(resultCodeEnum: ActivityResultCode, data: Intent?) {
        if (resultCodeEnum == ActivityResultCode.Ok) {
            // App added to screen successfully

            // take out first added package and showToast
            val packageName = data!!.getStringExtra("firstAddedPackageToLauncher")!!
            showFirstAppAddedToast(packageName)
            // Clear the removed-by-user flag for this package
            getSharedPreferences("isAppRemovedByUser", Context.MODE_PRIVATE).edit().putBoolean(packageName, false).apply()
        } else if (resultCodeEnum == ActivityResultCode.Failure) {
            showToast(
                toastIcon = com.prireria.uilibrary.R.drawable.ic_warning,
                titleResId = R.string.update_cancelled_toast,
                bodyResId = R.string.update_cancelled_launcher_toast
            )
        }
    }

    /**
     * Ok shows the removed toast, and FirstWarning shows the remove-mode cancelled warning. Other
     * codes are ignored.
     */
    private fun handleRemoveAppResult(resultCodeEnum: ActivityResultCode) {
        if (resultCodeEnum == ActivityResultCode.Ok) {
            // App removed from screen successfully
            showToast(
                toastIcon = com.prireria.uilibrary.R.drawable.ic_success,
                titleResId = R.string.update_applied_toast,
                bodyResId = R.string.update_applied_launcher_apps_removed_toast
            )
        } else if (resultCodeEnum == ActivityResultCode.FirstWarning) {
            showToast(
                toastIcon = com.prireria.uilibrary.R.drawable.ic_warning,
                titleResId = R.string.update_cancelled_toast,
                bodyResId = R.string.update_cancelled_remove_mode_toast
            )
        }
    }

    /**
     * Ok shows the reordered toast, and SecondWarning shows the arranging-mode cancelled warning.
     * Other codes are ignored.
     */
    private fun handleReorderAppsResult(resultCodeEnum: ActivityResultCode) {
        if (resultCodeEnum == ActivityResultCode.Ok) {
            // Apps reordered successfully
            showToast(
                toastIcon = com.prireria.uilibrary.R.drawable.ic_success,
                titleResId = R.string.update_applied_toast,
                bodyResId = R.string.update_applied_launcher_apps_reordered_toast
            )
        } else if (resultCodeEnum == ActivityResultCode.SecondWarning) {
            showToast(
                toastIcon = com.prireria.uilibrary.R.drawable.ic_warning,
                titleResId = R.string.update_cancelled_toast,
                bodyResId = R.string.update_cancelled_arranging_mode_toast
            )
        }
    }

    private fun handleFolderResult(resultCodeEnum: ActivityResultCode) {
        val launcherApplication = application as LauncherApplication
        // For FolderReturn, the next start animates only if the application last recorded
        // FolderActivity as current. Any other result code animates.
        skipNextStartAnimation = when (resultCodeEnum) {
            is ActivityResultCode.FolderReturn -> {
                launcherApplication.currentActivity == FolderActivity::class
            }
            else -> true
        }
        // Clears the recorded activity, so a stale value cannot affect a later folder result.
        launcherApplication.currentActivity = null
    }

    /**
     * Sets up app list options menu.
     */
    private fun setupOptionsMenu() {
        // A home key press closes the options dialog if it is open, and otherwise scrolls to the
        // top. A long press does nothing.
        homeKeyWatcher.setListener(object : HomeKeyListener {
            override fun onHomeKeyPressed() {
                if (optionsDialog.isShowing) optionsDialog.dismiss() else scrollToTop()
            }
            override fun onHomeKeyLongPressed() {}
        })
        // Must run after setListener, so the first press already has a listener.
        homeKeyWatcher.start()
    }

    /**
     * super is not called, so back does not finish the home activity.
     */
    override fun onBackPressed() {
        // Stop back pressed from closing the app
    }

    /**
     * Enables or disables the urgent response button for the given call state.
     */
    fun setUrgentButtonEnabled(state: Int) {
        // Idle clears the active flag and ringing sets it. Off-hook leaves the flag as it was.
        when (state) {
            // Idle clears the flag, so button presses proceed normally again.
            TelephonyManager.CALL_STATE_IDLE -> {
                debug("Enabling Urgent Response Button")

                viewModel.active = false
            }
            // Ringing sets the flag that sends button presses to the unable-to-call dialog.
            TelephonyManager.CALL_STATE_RINGING -> {
                debug("Disabling Urgent Response Button")

                viewModel.active = true
            }
        }
    }

    private fun setUrgentButtonSize(size: Int) {
        // The cast requires the container's layout params to be MarginLayoutParams. Width and
        // height both take the same value, MATCH_PARENT or WRAP_CONTENT.
        val params = binding.urgentResponseContainerLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.width = size
        params.height = size
        // Assigning the params back makes the view lay out again with the new size.
        binding.urgentResponseContainerLayout.layoutParams = params
    }

    /**
     * Starts listening for call state changes.
     */
    private fun registerPhoneListener() {
        // TelephonyCallback from Android S, the older PhoneStateListener below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerPhoneStateCallback()
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * Registers phone state callback to get phone state.
     */
    private fun registerPhoneStateCallback() {
        when {
            // When READ_PHONE_STATE is already granted, the callback is registered at once on the
            // main executor.
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED -> {
                telephonyCallback?.let {
                    telephonyManager.registerTelephonyCallback(mainExecutor, it)
                }
            }
            else -> {
                // Without the permission, a coroutine asks a remote service to grant it and then
                // registers the callback. Any exception along the way is logged.
                lifecycleScope.launch {
                    try {
                        val activity = this@LauncherActivity
                        // use closes the service binder when the block ends, after the grant
                        // request.
                        ServiceBinder(activity).use { serviceBinder ->
                            val bindingResult = CompletableDeferred<IBinder?>()
                            // The listener completes the deferred with the binder the connection
                            // delivers, which may be null.
                            val connection = ServiceBinder.ConnectionListener { binder -> bindingResult.complete(binder) }

                            val remoteService =
                                if (ServiceBinder.BindingActions.bindAction(serviceBinder.context, connection)) {
                                    // Suspends until the connection listener delivers a binder.
                                    val binder = bindingResult.await()

                                    if (binder != null) {
                                        // The connection is recorded on the binder only when a
                                        // non-null binder arrived.
                                        serviceBinder.connections.add(connection)

                                        // If asInterface returns null, remoteService stays null
                                        // and only the warning is logged.
                                        CommandHandler.Stub.asInterface(binder)?.let {
                                            CommandFactory.factory(RemotePackageService::class, it) as RemotePackageService
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }

                            if (remoteService == null) {
                                warn("Unable to connect to core service")
                            }
                            // The grant request runs only when a service was obtained.
                            remoteService?.grantRuntimePermissions(activity.packageName)
                        }

                        // Registration runs whether or not the grant succeeded. Without the
                        // permission, registerTelephonyCallback throws SecurityException, which
                        // the catch logs.
                        telephonyCallback?.let {
                            telephonyManager.registerTelephonyCallback(mainExecutor, it)
                        }
                    } catch (e: Exception) {
                        // Logs the failure instead of letting it cancel lifecycleScope.
                        error(e)
                    }
                }
            }
        }
    }

    /**
     * Refreshes the whole list whichever package the badge concerns.
     */
    private fun onBadgeDataChanged(packageName: String) {
        info("VeltaVoStatus notificationBadgeData called")
        updateView()
    }

    /**
     * Observes urgent response visibility and updates the home screen.
     */
    private fun observeUrgentVisibility() {
        // The first value is always applied because lastVisibleState starts null, and repeated
        // values are skipped. For example, the sequence true, true, false applies the first and
        // third values only.
        viewModel.urgentResponse.observe(this) { isVisible ->
            if (lastVisibleState == null || lastVisibleState != isVisible) {
                binding.urgentResponseButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                // Each change resets the list to the top before the hero transition.
                appListView.scrollToPosition(0)
                if (isVisible) {
                    screenView.transitionToUrgentResponse()
                } else {
                    screenView.transitionToDefault()
                }

                lastVisibleState = isVisible
            }
        }
    }

    /**
     * View changes are skipped once the activity is finishing or destroyed, but the background is
     * always made transparent.
     */
    fun hideUrgentResponse() {
        if (!isFinishing && !isDestroyed) {
            // Cancels the pending auto-hide, so a manual hide does not run a second time later.
            popupJob?.cancel()
            setUrgentButtonSize(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.urgentResponseButton.dismissPopup()
        }
        setTransparentBackground()
    }

    /**
     * Refreshes the launcher items, then runs [onUpdated].
     */
    fun updateView(onUpdated: () -> Unit = {}): Job =
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the refresh is cancelled on destroy. onUpdated runs only
            // after refreshLauncherApps returns, and callers get the Job back.
            launcherPresenter.refreshLauncherApps()
            onUpdated()
        }

    //region Analytics implementation
    /**
     * Stores the screen name used by analytics.
     */
    override val screenName: String
        get() = "Home Screen"

    /**
     * A [BroadcastReceiver] for monitoring changes to installed packages.
     */
    class AppRemovedReceiver : BroadcastReceiver() {

        /**
         * A removed package is turned into the app list updated broadcast, which
         * AppListUpdateReceiver handles while the activity is resumed.
         */
        override fun onReceive(context: Context, intent: Intent) = when {
            intent.action.isNullOrEmpty() -> Unit
            intent.action == Intent.ACTION_PACKAGE_REMOVED -> {
                Logger.debug("Received action: ${intent.action}")
                // The broadcast is implicit, so any registered receiver for this action gets it.
                context.sendBroadcast(Intent("com.prireria.appdrawer.APPLISTUPDATED"))
            }
            else -> Unit
        }

        /**
         * A logger implementation that enables the calling classes to call the [debug] methods directly.
         */
        private companion object Logger : Loggable
    }

    /**
     * A [BroadcastReceiver] for receiving updates to the app list.
     *
     */
    inner class AppListUpdateReceiver : BroadcastReceiver() {
        /**
         * Only the app list updated action triggers a refresh. Null, empty or other actions are
         * ignored.
         */
        override fun onReceive(context: Context, intent: Intent) = when {
            intent.action.isNullOrEmpty() -> Unit
            intent.action == "com.prireria.appdrawer.APPLISTUPDATED" -> {
                debug("Received action: ${intent.action}")
                updateView()
                // Unit keeps the when branch typed as Unit rather than the Job that updateView
                // returns.
                Unit
            }
            else -> Unit
        }
    }

    /** Sealed class for handling request codes. */
    sealed class RequestCode(val code: Int) {
        /**
         * fromCode below must list the same numbers as these objects. Any other code maps to
         * UnknownRequest.
         */
        object AddApp : RequestCode(1000)
        object RemoveApp : RequestCode(1010)
        object ReorderApps : RequestCode(1020)
        object Folder : RequestCode(1030)
        object UnknownRequest : RequestCode(Int.MIN_VALUE)

        companion object {
            /**
             * Maps the raw request code back to its object, falling back to UnknownRequest.
             */
            fun fromCode(value: Int) = when (value) {
                1000 -> AddApp
                1010 -> RemoveApp
                1020 -> ReorderApps
                1030 -> Folder
                else -> UnknownRequest
            }
        }
    }

    /** Sealed class for handling result codes. */
    sealed class ActivityResultCode(val code: Int) {
        /**
         * Ok and Canceled reuse the platform result codes, and the others are custom values
         * matched in fromCode.
         */
        object Ok : ActivityResultCode(Activity.RESULT_OK)
        object Canceled : ActivityResultCode(Activity.RESULT_CANCELED)
        object FirstWarning : ActivityResultCode(1011)
        object SecondWarning : ActivityResultCode(1021)
        object FolderReturn : ActivityResultCode(1041)
        object Failure : ActivityResultCode(1001)
        object Pending : ActivityResultCode(1)
        object Unknown : ActivityResultCode(Int.MIN_VALUE)

        companion object {
            /**
             * Maps the raw result code back to its object. Any value not listed becomes Unknown.
             */
            fun fromCode(value: Int) = when (value) {
                Activity.RESULT_OK -> Ok
                Activity.RESULT_CANCELED -> Canceled
                1011 -> FirstWarning
                1021 -> SecondWarning
                1041 -> FolderReturn
                1001 -> Failure
                1 -> Pending
                else -> Unknown
            }
        }
    }

    companion object
    //endregion
}
