/*
 * Gives every RecyclerView item the full spacing as a gap above it, and half of the spacing on its
 * left and right sides.
 */
package com.prireria.uilibrary.activities;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top=spacing;
        // The int cast truncates the half-spacing. For example, spacing 15 gives 7.5, which is
        // stored as 7 on each side. The bottom offset is not set here.
        outRect.right=(int)(spacing*.5);
        outRect.left=(int)(spacing*.5);
    }
}
