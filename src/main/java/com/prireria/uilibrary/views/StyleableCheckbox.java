package com.prireria.uilibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.prireria.uilibrary.colorsetting.IGCStyleable;

import app.tracing.Loggable;

/**
 * Subclass of {@link CheckBox} that IGCStyleable.
 *
 * Views following this pattern are used by {@link com.prireria.uilibrary.colorsetting} to apply colors to
 * {@link IGCStyleable} views in this library.
 */
@SuppressLint("AppCompatCustomView")
public class StyleableCheckbox extends CheckBox implements IGCStyleable, Loggable {

  public StyleableCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Both constructors call trace() after super, so neither construction path skips it.
    trace();
  }

  public StyleableCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    trace();
  }
}
