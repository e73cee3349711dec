/*
 * Draws a red home-screen banner whose look and tap behaviour depend on an enabled flag, and runs
 * a reveal-then-popup sequence for the disabled state. With the flag off, tapping the left badge
 * fades in the content layout and title, and half a second after that fade ends it adds a
 * PopupDialogFragment to the activity's root container, tagged with its class name. The popup's
 * buttons call dismissPopup, which fades the title and layout out, removes the fragment by that
 * same tag and tells the listener. No badge click handler exists until setButtonEnabled runs.
 */
package com.prireria.launcher.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import com.prireria.launcher.R
import app.bindings.GuidelineBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import launcher.PopupDialogFragment

/**
 * Both constructors need a non-null AttributeSet, so code can't build this view from a Context
 * alone; the two-argument form passes defStyle 0, which applies no default style attribute.
 */
class UrgentResponseButton constructor(
    context: Context, attrs: AttributeSet, defStyle: Int,
) : ConstraintLayout(context, attrs, defStyle), AnalyticsScreen {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: GuidelineBinding
    /**
     * Starts true, so the badge tap does nothing until setButtonEnabled(false) is called.
     */
    private var buttonEnabled: Boolean = true
    /**
     * Every callback goes through a safe call, so with no listener the view still animates and
     * shows the popup.
     */
    private var viewFragmentListener: ViewFragmentListener? = null

    init {
        initBinding()
    }

    /**
     * Runs at the end of the reveal fade, so the title fades in over 300 ms only after the 500 ms
     * layout fade has finished.
     */
    private fun showTitleAfterReveal() {
        binding.titleText.apply {
            alpha = 0f
            animate().alpha(1f).setDuration(300)
        }
    }

    /**
     * Alpha is reset to 1 first, so the 200 ms fade-out starts from opaque whether or not the
     * fade-in finished; visibility is left unchanged.
     */
    fun hideTitle() {
        binding.titleText.apply {
            alpha = 1f
            animate().alpha(0f).setDuration(200)
        }
    }

    private fun updateClickListener() {
        // Disabled means tappable: the badge gets the reveal handler, while enabled clears it,
        // matching setButtonEnabled, which hides the left badge when enabled.
        if (!buttonEnabled) {
            binding.leftBadge.badgeView.setOnClickListener {
                onDisabledClickConfirmed()
            }
        } else {
            binding.leftBadge.badgeView.setOnClickListener(null)
        }
    }

    private fun onDisabledClickConfirmed() {
        revealCompositeLayout()
        viewFragmentListener?.onDisabledClickConfirmed()
    }

    /**
     * The layout stays laid out while it fades over 500 ms and is set GONE only when the fade
     * ends.
     */
    private fun hideCompositeLayout() {
        val contentLayout = binding.contentLayout

        contentLayout.apply {
            alpha = 1f
            animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.GONE
                    }
                }).setDuration(500)
        }

        // This animator belongs to the whole button, not the content layout; it animates no
        // property, and its end listener sets the button itself VISIBLE after 500 ms.
        animate()
            .apply {
                setDuration(500)
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.VISIBLE
                    }
                })
            }
    }

    private fun revealCompositeLayout() {
        // The title becomes VISIBLE at alpha 0, so showTitleAfterReveal can fade it in without a
        // flash.
        binding.titleText.apply {
            alpha = 0F
            visibility = View.VISIBLE
        }

        val contentLayout = binding.contentLayout

        contentLayout.apply {
            // The fade always starts from fully transparent, even if a previous fade left a
            // partial alpha, on a layout made visible first so the fade is seen.
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.VISIBLE
                        showTitleAfterReveal()
                        // Show the popup shortly after the layout has faded in
                        contentLayout.findViewTreeLifecycleOwner()?.lifecycleScope?.apply {
                            launch {
                                delay(500)
                                showPopup()
                            }
                        }
                    }
                }).setDuration(500)
        }
    }

    private fun showPopup() {
        // If the context is not a FragmentActivity, the safe cast yields null, it?.isFinishing !=
        // false is true, and the method returns; a finishing activity returns the same way.
        val activity = (context as? FragmentActivity).takeUnless { it?.isFinishing != false } ?: return

        sendEvent(AnalyticsEvent.UR_HOMESCREEN_NONHSMODAL.toString(), screenName)

        // The fragment is added rather than replaced, so it sits over root_container's existing
        // content; its class-name tag is what removePopupFragment looks up.
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .add(
                R.id.root_container,
                PopupDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("POPUP_TITLE", activity.getString(R.string.UR_POPUP_TITLE))
                        putString("POPUP_SUBTITLE", activity.getString(R.string.UR_POPUP_CONTENT))
                        putString("POPUP_SECONDARY_BUTTON_TEXT", activity.getString(R.string.NOT_NOW_BUTTON_TEXT))
                        putString("POPUP_PRIMARY_BUTTON_TEXT", activity.getString(R.string.LEARN_MORE))
                    }

                    // Each handler dismisses first, so the fade-out and fragment removal are
                    // started before the listener acts.
                    setOnPrimaryClickListener { view ->
                        dismissPopup()
                        viewFragmentListener?.onPopupPrimary()
                    }

                    setOnLearnMoreClickListener {
                        dismissPopup()
                        sendEvent(AnalyticsEvent.UR_HOMESCREEN_NONHSMODAL_LEARNMORE.toString(), screenName)
                        viewFragmentListener?.onPopupLearnMore()
                    }
                },
                PopupDialogFragment::class.java.name,
            )
            .commit()
    }

    /**
     * The fades start before the fragment is removed, and the listener is told last, after the
     * remove transaction is committed, which runs asynchronously.
     */
    fun dismissPopup() {
        hideTitle()
        hideCompositeLayout()
        removePopupFragment()
        viewFragmentListener?.onPopupDismissed()
    }

    fun removePopupFragment() {
        val activity = (context as? FragmentActivity).takeUnless { it?.isFinishing != false } ?: return
        val popupFragment = activity.supportFragmentManager.findFragmentByTag(PopupDialogFragment::class.java.name)

        popupFragment?.let {
            // This check skips fragments that are not yet added or are already being removed, so
            // repeated calls don't queue a second remove.
            if (it.isAdded && !it.isRemoving) {
                activity.supportFragmentManager.apply {
                    beginTransaction().remove(it).commit()
                }
            }
        }
    }

    /**
     * Enabled shows the content layout on solid red shapes and hides both badges. Disabled hides
     * the content and shows both badges on gradient backgrounds, and the left badge becomes
     * tappable.
     */
    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
        binding.contentLayout.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.rightBadge.badge.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.leftBadge.badgeView.visibility = if (enabled) View.GONE else View.VISIBLE

        val badgeBackground = if (enabled) R.drawable.shape_badge_red_radius else R.drawable.shape_circle_red_gradient
        binding.rightBadge.badgeView.background = ContextCompat.getDrawable(context, badgeBackground)

        val contentLayoutBackground = if (enabled) R.drawable.shape_rectangle_red else R.drawable.shape_gradient_red
        binding.contentLayout.background = ContextCompat.getDrawable(context, contentLayoutBackground)

        updateClickListener()
    }

    fun setViewFragmentListener(listener: ViewFragmentListener?) {
        viewFragmentListener = listener
    }

    private fun initBinding() {
        binding = GuidelineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface ViewFragmentListener {
        fun onPopupPrimary()
        fun onPopupLearnMore()
        fun onPopupDismissed()
        fun onDisabledClickConfirmed()
    }

    override val screenName = "Home Screen"
}
