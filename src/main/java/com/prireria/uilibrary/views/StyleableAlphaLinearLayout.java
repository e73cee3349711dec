package com.prireria.uilibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prireria.uilibrary.colorsetting.IGCStyleable;

/**
 * Subclass of {@link LinearLayout} that IGCStyleable.
 *
 * Views following this pattern are used by {@link com.prireria.uilibrary.colorsetting} to apply colors to
 * {@link IGCStyleable} views in this library.
 */
public class StyleableAlphaLinearLayout extends LinearLayout implements IGCStyleable {
  /**
   * Both constructors only forward to LinearLayout. The two-argument one is the one layout
   * inflation calls.
   */
  public StyleableAlphaLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StyleableAlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
