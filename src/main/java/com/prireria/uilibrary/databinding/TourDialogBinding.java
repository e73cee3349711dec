/*
 * Binds the tour_dialog layout to typed fields for its title, its message, the positive and
 * negative buttons and two ConstraintLayout containers, with getRoot exposing the root
 * LinearLayout. inflate creates the layout and passes its root to bind, which finds each required
 * view by id before building the immutable holder. containerLayout refers to the same object as
 * the root. If any lookup fails, no holder is built and bind throws a NullPointerException naming
 * the missing id.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireria.uilibrary.R;

public final class TourDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout confirmButtonContainer;

  @NonNull
  public final ConstraintLayout confirmDialogRoot;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final LinearLayout containerLayout;

  private TourDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout confirmButtonContainer,
      @NonNull ConstraintLayout confirmDialogRoot, @NonNull AppCompatTextView dialogMessage,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.confirmButtonContainer = confirmButtonContainer;
    this.confirmDialogRoot = confirmDialogRoot;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent and no attachment, so the returned root has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tour_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order from confirm_button_container to positive_button; the first null
    // one ends the block with id still naming it.
    missingId: {
      id = R.id.confirm_button_container;
      ConstraintLayout confirmButtonContainer = rootView.findViewById(id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.confirm_dialog_root;
      ConstraintLayout confirmDialogRoot = rootView.findViewById(id);
      if (confirmDialogRoot == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view message.
      AppCompatTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new TourDialogBinding((LinearLayout) rootView, confirmButtonContainer,
          confirmDialogRoot, dialogMessage, dialogTitle, negativeButton, positiveButton,
          containerLayout);
    }
    // Example: with dialog_title absent, the three earlier lookups succeed, id ends as
    // R.id.dialog_title, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
