package com.prireria.uilibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.prireria.uilibrary.colorsetting.IGCStyleable;

/**
 * Subclass of {@link Button} that IGCStyleable.
 *
 * Views following this pattern are used by {@link com.prireria.uilibrary.colorsetting} to apply colors to
 * {@link IGCStyleable} views in this library.
 */
public class StyleableButton extends Button implements IGCStyleable {

  /**
   * ConfirmationView expects its reorder_button to be this type. Both constructors only forward to
   * Button.
   */
  public StyleableButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StyleableButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
