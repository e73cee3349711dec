/*
 * Inflates a progress layout into this RelativeLayout when it is constructed, and exposes switches
 * for its inner screen and its loading text.
 */
package com.prireria.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.prireria.uilibrary.R

class LoadingSpinner : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateSpinnerLayout()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateSpinnerLayout()
    }

    private lateinit var root: View

    internal fun inflateSpinnerLayout() {
        // When a parent is given, inflate attaches the layout and returns that parent, so root is
        // this view and the lookups search its children.
        root = inflate(context, R.layout.progress_bar, this)
    }

    /**
     * This overloads View.setVisibility rather than overriding it: only the inner screen layout
     * changes, and this view's own visibility is untouched.
     */
    fun setVisibility(isVisible: Boolean) {
        root.findViewById<View>(R.id.loading_spinner_screen_layout).let {
            it.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    fun setLoadingTitle(title: String) {
        root.findViewById<TextView>(R.id.loading_text_view).let {
            it.text = title
            it.visibility = VISIBLE
        }
    }
}
