/*
 * Coordinator layout that inflates its collapsing layout into itself and exposes the binding, the
 * toolbar title and a background color setter.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.prireria.uilibrary.databinding.CollapsingLayoutBinding

class CollapsingView : CoordinatorLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    val binding: CollapsingLayoutBinding =
        CollapsingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun getTitle(): TextView = binding.collapsingToolbarLayout.title as TextView

    /**
     * color is a color resource id resolved through context.getColor.
     */
    fun setActionBarBackground(color: Int) {
        binding.collapsingToolbarLayout.setBackgroundColor(context.getColor(color))
    }
}
