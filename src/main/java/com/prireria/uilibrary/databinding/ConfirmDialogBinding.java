/*
 * Binds the confirm_dialog layout's title, message, positive and negative buttons and inner
 * ConstraintLayout to typed fields. inflate creates the view tree, either detached or added to a
 * parent. bind checks each child by id before building the binding. The LinearLayout root is
 * exposed through getRoot and also as contentLayout, and both are the same object.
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

/** @noinspection ALL*/
public final class ConfirmDialogBinding {
    @NonNull
    private final LinearLayout rootView;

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
    public final LinearLayout contentLayout;

    /**
     * Called only from bind, once all views have been found.
     */
    private ConfirmDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout confirmDialogRoot,
            @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatTextView dialogTitle,
            @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.confirmDialogRoot = confirmDialogRoot;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with a null parent and attachToParent false. The returned root is not
     * attached to any view and has no parent-derived layout parameters.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached first and attached by hand afterwards, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Five children are looked up in order. The first absent one breaks out and is the one
        // named in the exception.
        missingId: {
            id = R.id.confirm_dialog_root;
            ConstraintLayout confirmDialogRoot = rootView.findViewById(id);
            if (confirmDialogRoot == null) {
                break missingId;
            }

            id = R.id.dialog_message;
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

            // The cast runs only after every lookup has succeeded. A missing child is therefore
            // reported before a root of the wrong class raises ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ConfirmDialogBinding((LinearLayout) rootView, confirmDialogRoot,
                    dialogMessage, dialogTitle, negativeButton, positiveButton, contentLayout);
        }
        // getResourceName converts the numeric id into its resource name, for example one ending
        // in :id/negative_button when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
