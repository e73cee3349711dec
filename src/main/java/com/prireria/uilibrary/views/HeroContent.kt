/*
 * MotionLayout header that inflates its layout into itself and hides the title and option button
 * at first. Setting a title shows it in a chosen color and signals focus to accessibility
 * services. The background setter colors the header shape.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.constraintlayout.motion.widget.MotionLayout

import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.HeroContentLayoutBinding

class HeroContent : MotionLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * Initialized before the init block because it is declared first, so hideDefaultViews can use
     * it.
     */
    internal val binding: HeroContentLayoutBinding =
        HeroContentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        hideDefaultViews()
    }

    fun setTitleWithColor(header: String, color: Int = R.color.white) {
        // Sends a view-focused accessibility event from the title before the title text is
        // changed.
        binding.titleActionBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.titleActionBar.apply {
            visibility = View.VISIBLE
            text = header
            setTextColor(context.getColor(color))
        }
    }

    private fun hideDefaultViews() {
        binding.titleActionBar.visibility = View.GONE
        binding.optionButton.visibility = View.GONE
    }

    fun setActionBarBackground(color: Int) {
        binding.heroHeaderShape.setBackgroundColor(context.getColor(color))
    }

    /**
     * Uses the white default color of setTitleWithColor.
     */
    fun setTitle(header: String) {
        setTitleWithColor(header)
    }
}
