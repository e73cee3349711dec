package com.prireria.launcher.home

import android.view.View
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

/**
 * A [ViewHapticFeedbackListener] that does nothing on click beyond the behaviour
 * of its super class.
 */
class HapticClickListener : ViewHapticFeedbackListener() {
    /**
     * Adds no behaviour; the inherited click handling runs unchanged.
     */
    override fun onClick(view: View) {
        super.onClick(view)
    }
}
