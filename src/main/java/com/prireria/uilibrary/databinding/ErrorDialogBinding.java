/*
 * Holds public, mutable references to a button and a text view, with the LinearLayout root
 * returned by getRoot.
 */
package com.prireria.uilibrary.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** @noinspection ALL*/
public final class ErrorDialogBinding {
    private LinearLayout rootView;

    public Button button;

    public TextView textView;

    public LinearLayout getRoot() {
        return rootView;
    }
 }
