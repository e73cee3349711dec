/*
 * Wraps an inflated hero layout in a MotionLayout. Its title and option button start hidden, and
 * each is shown only when a caller supplies its content. Two transitions share the start state and
 * differ only in their end state. Colors are passed as resource ids and resolved through the
 * context when they are applied.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.motion.widget.MotionLayout

import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.HeroViewLayoutBinding

class HeroView : MotionLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    ) {
        binding = HeroViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // This runs after binding is assigned, because it reaches the title and option button
        // through it; both stay GONE until setTitle or setOptionButton is called.
        hideOptionalViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = HeroViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        hideOptionalViews()
    }

    @VisibleForTesting
    internal val binding: HeroViewLayoutBinding

    /**
     * Both transition methods only choose which end state the pair uses and then animate to the
     * shared start; neither one moves to the end.
     */
    fun transitionToDefault() {
        binding.motionLayout.setTransition(R.id.start, R.id.end)
        binding.motionLayout.transitionToStart()
    }

    fun transitionToUrgentResponse() {
        binding.motionLayout.setTransition(R.id.start, R.id.end_with_urgent_response_button)
        binding.motionLayout.transitionToStart()
    }

    fun setOptionButton(optionText: String, listener: OnClickListener?) {
        binding.optionButton.let {
            it.visibility = VISIBLE
            it.setOnClickListener(listener)
            it.text = optionText
        }
    }

    /**
     * color is a resource id, resolved on each call with getColor, so setTitle("Home") shows Home
     * in the white color resource.
     */
    fun setTitleWithColor(header: String, color: Int = R.color.white) {
        binding.titleActionBar.let {
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            it.visibility = VISIBLE
            it.text = header
            it.setTextColor(it.context.getColor(color))
        }
    }

    val title: TextView
        get() = binding.titleActionBar

    fun setTitle(header: String) {
        setTitleWithColor(header)
    }

    fun setActionBarBackground(color: Int) {
        binding.heroViewShape.setBackgroundColor(context.getColor(color))
    }

    private fun hideOptionalViews() {
        binding.run {
            titleActionBar.visibility = GONE
            optionButton.visibility = GONE
        }
    }
}
