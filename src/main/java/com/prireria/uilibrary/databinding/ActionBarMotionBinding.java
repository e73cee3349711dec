/*
 * Exposes the views of the action_bar_motion layout, whose root is a MotionLayout, as typed
 * fields. inflate creates the view tree and passes it to bind. bind checks each required child by
 * id and builds the binding, or throws with the name of the first id not found. rootView and
 * motionLayout refer to the same root object.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.prireria.uilibrary.R;

/** @noinspection ALL*/
public final class ActionBarMotionBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ImageButton closeSearchButton;

    @NonNull
    public final Button optionButton;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView titleActionBar;

    private ActionBarMotionBinding(@NonNull MotionLayout rootView,
            @NonNull MotionLayout motionLayout,
            @NonNull ImageButton closeSearchButton, @NonNull Button optionButton,
            @NonNull Button searchButton, @NonNull EditText searchEdit,
            @NonNull TextView titleActionBar) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.closeSearchButton = closeSearchButton;
        this.optionButton = optionButton;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.titleActionBar = titleActionBar;
    }

    /**
     * Returns the inflated root, which is the same object as motionLayout. This is the view to
     * attach when inflate was called with attachToParent false.
     */
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated detached, and addView attaches it only when attachToParent is
     * true. That path requires parent to be non-null.
     */
    @NonNull
    public static ActionBarMotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_bar_motion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarMotionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast comes before any lookup. A root of another class therefore fails with
            // ClassCastException before any missing child can be reported.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.close_search_button;
            ImageButton closeSearchButton = rootView.findViewById(id);
            if (closeSearchButton == null) {
                break missingId;
            }

            id = R.id.option_button;
            Button optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }

            id = R.id.search_button;
            Button searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.title_action_bar;
            TextView titleActionBar = rootView.findViewById(id);
            if (titleActionBar == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as motionLayout, so both fields
            // share one view.
            return new ActionBarMotionBinding((MotionLayout) rootView, motionLayout, closeSearchButton,
                    optionButton, searchButton, searchEdit, titleActionBar);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        // getResourceName turns it into a readable name, such as one ending in :id/search_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
