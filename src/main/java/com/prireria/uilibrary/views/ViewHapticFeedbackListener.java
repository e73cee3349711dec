package com.prireria.uilibrary.views;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Listener to provide haptic feedback to {@link android.view.View.OnClickListener}.
 */
public abstract class ViewHapticFeedbackListener implements View.OnClickListener {

  /**
   * Subclasses that override onClick must call super to keep the tap feedback.
   */
  @Override
  public void onClick(View view) {
    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
  }

}
