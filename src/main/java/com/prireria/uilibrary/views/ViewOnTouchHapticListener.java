/*
 * A touch listener that plays a context-click haptic when a press begins.
 */
package com.prireria.uilibrary.views;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listener to provide haptic feedback to {@link android.view.View.OnTouchListener}.
 */
public class ViewOnTouchHapticListener implements View.OnTouchListener {

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    final int action = motionEvent.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }
    // Returning false leaves the event unconsumed, so the view's normal touch handling still runs.
    return false;
  }
}
