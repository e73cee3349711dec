/*
 * Binds the toast_dialog layout to typed fields. inflate builds the layout, and bind finds the
 * dialog container, result icon, subtitle, title and timer progress bar by id. getRoot returns the
 * root LinearLayout, and containerLayout is that same root object rather than a separate child.
 * Lookups run in a fixed order, and the first missing view stops binding with an exception naming
 * its id.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireria.uilibrary.R;

public final class ToastDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultSubtitle;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ProgressBar timerProgressBar;

  private ToastDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView resultIcon,
      @NonNull TextView resultSubtitle, @NonNull TextView resultTitle,
      @NonNull LinearLayout containerLayout, @NonNull ProgressBar timerProgressBar) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.resultIcon = resultIcon;
    this.resultSubtitle = resultSubtitle;
    this.resultTitle = resultTitle;
    this.containerLayout = containerLayout;
    this.timerProgressBar = timerProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDialogBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides which id is reported when several views are missing:
    // dialog_container comes first and timer last.
    missingId: {
      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_subtitle;
      TextView resultSubtitle = rootView.findViewById(id);
      if (resultSubtitle == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = rootView.findViewById(id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this line throws
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.timer;
      ProgressBar timerProgressBar = rootView.findViewById(id);
      if (timerProgressBar == null) {
        break missingId;
      }

      return new ToastDialogBinding((LinearLayout) rootView, dialogContainer, resultIcon,
          resultSubtitle, resultTitle, containerLayout, timerProgressBar);
    }
    // getResourceName gives the package-qualified name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
