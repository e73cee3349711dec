/*
 * Binds the collapsing_layout views to typed fields: the app bar, collapsing toolbar, coordinator,
 * list, and the option button with its container. inflate creates the tree and passes it to bind.
 * bind requires all six children, checked in a fixed order, and a ConstraintLayout root. A missing
 * child ends in a NullPointerException with its id's name. The root is held privately, with no
 * accessor in this class.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prireria.uilibrary.R;

/** @noinspection ALL*/
public final class CollapsingLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id app_id. This is the only field whose id differs from its own
     * name.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView collapsingListView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppCompatButton optionButton;

    @NonNull
    public final FrameLayout optionButtonContainer;

    private CollapsingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull RecyclerView collapsingListView,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatButton optionButton,
            @NonNull FrameLayout optionButtonContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingListView = collapsingListView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.optionButton = optionButton;
        this.optionButtonContainer = optionButtonContainer;
    }

    /**
     * With attachToParent true, the root is appended to parent with addView, so parent must then
     * be non-null. With false, the result stays detached.
     */
    @NonNull
    public static CollapsingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collapsing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The lookups run in the order below and stop at the first null. If both the app bar and
        // the list are absent, only app_id is reported.
        missingId: {
            id = R.id.app_id;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsing_list_view;
            RecyclerView collapsingListView = rootView.findViewById(id);
            if (collapsingListView == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.option_button;
            // The view must be an AppCompatButton. A view with this id but another class throws
            // ClassCastException on this assignment instead of being reported as missing.
            AppCompatButton optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }

            id = R.id.option_button_container;
            FrameLayout optionButtonContainer = rootView.findViewById(id);
            if (optionButtonContainer == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups succeed. A root that is not a
            // ConstraintLayout then fails here with ClassCastException.
            return new CollapsingLayoutBinding((ConstraintLayout) rootView, appBar,
                    collapsingListView, collapsingToolbarLayout, coordinatorLayout, optionButton,
                    optionButtonContainer);
        }
        // Reached only through break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
