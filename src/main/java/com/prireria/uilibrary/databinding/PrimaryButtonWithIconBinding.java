/*
 * Binds the primary_button_with_icon layout to typed view fields. inflate creates the layout and
 * hands its root to bind, which finds the text, the linear layout and the icon by id and builds
 * the holder. The root itself must be a ConstraintLayout and is stored twice, as rootView and as
 * containerLayout. If a required view is missing from the tree, bind throws rather than return a
 * partial binding.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireria.uilibrary.R;

public final class PrimaryButtonWithIconBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final ImageView iconImageView;

  private PrimaryButtonWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonText, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout containerLinearLayout, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.containerLayout = containerLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.iconImageView = iconImageView;
  }

  @NonNull
  public static PrimaryButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.primary_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryButtonWithIconBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and jumps past the return to the throw.
    missingId: {
      id = R.id.btn_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      // The root is cast directly, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.container_linear_layout;
      LinearLayout containerLinearLayout = rootView.findViewById(id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      return new PrimaryButtonWithIconBinding((ConstraintLayout) rootView, buttonText,
          containerLayout, containerLinearLayout, iconImageView);
    }
    // Example: if icon_image_view is absent, id still holds R.id.icon_image_view, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
