/*
 * Base listener for checked changes that plays a context-click haptic on every toggle; subclasses
 * that override onCheckedChanged must call super to keep it.
 */
package com.prireria.uilibrary.views

import android.view.HapticFeedbackConstants
import android.widget.CompoundButton

abstract class CheckBoxHapticFeedbackListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
}
