/*
 * Builds a button from an inflated container holding an icon and a text label. The container is
 * kept in step with this view for background and enabled state, so the visible parts match the
 * outer view.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout

import com.prireria.uilibrary.databinding.PrimaryButtonWithIconBinding

class PrimaryButtonWithIcon : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PrimaryButtonWithIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = PrimaryButtonWithIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @VisibleForTesting
    internal val binding: PrimaryButtonWithIconBinding

    fun setPrimaryText(text: String) {
        binding.buttonText.text = text
    }

    /**
     * The drawable is applied to this view and also to the inner container. A background from the
     * layout is set by the base constructor, before the binding exists, and stays on this view.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)

        @Suppress("SENSELESS_COMPARISON")
        if (binding != null) binding.containerLayout.background = background
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Propagating keeps each child's enabled state, and any state-based drawables or colors,
        // matching the outer view; super runs first so this view's own state changes too.
        binding.run {
            containerLayout.isEnabled = enabled
            iconImageView.isEnabled = enabled
            buttonText.isEnabled = enabled
        }
    }

    fun setButtonIcon(drawable: Drawable) {
        binding.iconImageView.run {
            // The icon is made visible whenever a drawable is set, and nothing here hides it
            // again.
            visibility = VISIBLE
            setImageDrawable(drawable)
        }
    }
}
