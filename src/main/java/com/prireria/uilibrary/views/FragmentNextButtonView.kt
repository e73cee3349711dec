/*
 * Row view that holds a primary button and a skip button. Its setters forward text, icon,
 * background, click listeners, visibility and enabled state to those buttons, so callers do not
 * have to reach into the binding.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.FragmentNextButtonViewBinding

class FragmentNextButtonView : LinearLayout {

    /**
     * Declared before the constructors, so the layout is already inflated when either constructor
     * body runs.
     */
    internal val binding: FragmentNextButtonViewBinding =
        FragmentNextButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ConfirmationView, 0, 0
        )
        typedArray.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * Disabling a parent view does not disable its children, so the state is forwarded to the
     * primary button; the skip button is not changed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.primaryButton.isEnabled = enabled
    }

    fun setButtonIcon(drawable: Drawable) {
        binding.primaryButton.setButtonIcon(drawable)
    }

    fun setPrimaryAction(onClickListener: View.OnClickListener) {
        binding.primaryButton.setOnClickListener(onClickListener)
    }

    fun setPrimaryButtonBackground(background: Drawable) {
        binding.primaryButton.background = background
    }

    fun setPrimaryText(text: String) {
        binding.primaryButton.setPrimaryText(text)
    }

    fun setSecondaryAction(onClickListener: View.OnClickListener) {
        binding.skipButton.setOnClickListener(onClickListener)
    }

    fun setSecondaryText(text: String) {
        binding.skipButton.text = text
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setVisibilityPrimaryButton(visibility: Int) {
        binding.primaryButton.visibility = visibility
    }

    fun setVisibilitySecondaryButton(visibility: Int) {
        binding.skipButton.visibility = visibility
    }
}
