/*
 * Binds the dialog_options layout's ActionBar, option RecyclerView and subtitle to typed fields.
 * Its LinearLayout root is shared by rootView and dialogRoot. inflate creates the tree and passes
 * it to bind, which checks each child by id and throws with the name of the first one not found.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prireria.uilibrary.R;
import com.prireria.uilibrary.views.ActionBar;

/** @noinspection ALL*/
public final class DialogOptionsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionBar actionBar;

    @NonNull
    public final LinearLayout dialogRoot;

    @NonNull
    public final RecyclerView optionRecycler;

    @NonNull
    public final TextView subtitle;

    /**
     * The parameter order differs from the field order: optionRecycler comes before dialogRoot,
     * and bind passes them in that order.
     */
    private DialogOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ActionBar actionBar, @NonNull RecyclerView optionRecycler,
            @NonNull LinearLayout dialogRoot, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.dialogRoot = dialogRoot;
        this.optionRecycler = optionRecycler;
        this.subtitle = subtitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with no parent and no attaching, so the root comes back detached.
     */
    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.action_bar;
            ActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            // This id is written in camelCase, unlike the others in this layout.
            id = R.id.optionRecycler;
            RecyclerView optionRecycler = rootView.findViewById(id);
            if (optionRecycler == null) {
                break missingId;
            }

            // The root cast sits between the lookups. A missing action bar or recycler is reported
            // first. A missing subtitle is checked only after the cast, so a root that is not a
            // LinearLayout throws ClassCastException before the subtitle is checked.
            LinearLayout dialogRoot = (LinearLayout) rootView;

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            return new DialogOptionsBinding((LinearLayout) rootView, actionBar, optionRecycler,
                    dialogRoot, subtitle);
        }
        // id holds the failed lookup, which is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
