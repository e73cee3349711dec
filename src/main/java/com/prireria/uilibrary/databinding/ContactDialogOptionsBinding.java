/*
 * Holds public, mutable references to an action bar, two image views and an option RecyclerView.
 * getRoot returns the private LinearLayout root field as it stands.
 */
package com.prireria.uilibrary.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prireria.uilibrary.views.ActionBar;

/** @noinspection ALL*/
public final class ContactDialogOptionsBinding {
    private LinearLayout rootView;

    public ActionBar actionBar;

    public ImageView expandDialog;

    public ImageView imageView;

    public RecyclerView optionRecycler;

    public LinearLayout getRoot() {
        return rootView;
    }
}
