/*
 * Ties the views of the action_bar layout to typed fields, so callers reach them without doing
 * their own lookups. inflate builds the layout and hands its root to bind. bind finds each child
 * by id and stops at the first one that is absent; it either returns a filled binding or throws
 * with that id's name. The root itself doubles as actionBarRoot, so the layout's top view must be
 * a RelativeLayout.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireria.uilibrary.R;
import com.prireria.uilibrary.views.AutoResizeTextView;

/** @noinspection ALL*/
public final class ActionBarBinding {
    /**
     * Same object as actionBarRoot. It is private, and no method here returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout actionBarContainer;

    @NonNull
    public final RelativeLayout actionBarRoot;

    @NonNull
    public final Button optionButton;

    @NonNull
    public final EditText searchBox;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final ImageButton searchCloseButton;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final AutoResizeTextView titleActionBar;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private ActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout actionBarContainer,
            @NonNull RelativeLayout actionBarRoot,
            @NonNull Button optionButton, @NonNull EditText searchBox, @NonNull Button searchButton,
            @NonNull ImageButton searchCloseButton, @NonNull ConstraintLayout searchContainer,
            @NonNull ImageView searchIcon, @NonNull AutoResizeTextView titleActionBar) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
        this.actionBarRoot = actionBarRoot;
        this.optionButton = optionButton;
        this.searchBox = searchBox;
        this.searchButton = searchButton;
        this.searchCloseButton = searchCloseButton;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.titleActionBar = titleActionBar;
    }

    /**
     * The layout is inflated with attachToParent false, and the root is added by hand afterwards.
     * A parent passed with false therefore only supplies layout parameters. Passing true requires
     * a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. A view that exists but has another class
     * fails with ClassCastException on assignment, not with this method's NullPointerException.
     */
    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.action_bar_container;
            ConstraintLayout actionBarContainer = rootView.findViewById(id);
            if (actionBarContainer == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it never takes the missing-view path.
            // A root of another class throws ClassCastException here, after the container has
            // already been found.
            RelativeLayout actionBarRoot = (RelativeLayout) rootView;

            id = R.id.option_button;
            Button optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }

            id = R.id.search_box;
            EditText searchBox = rootView.findViewById(id);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.search_button;
            Button searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_close;
            ImageButton searchCloseButton = rootView.findViewById(id);
            if (searchCloseButton == null) {
                break missingId;
            }

            id = R.id.search_container;
            ConstraintLayout searchContainer = rootView.findViewById(id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.title_action_bar;
            AutoResizeTextView titleActionBar = rootView.findViewById(id);
            if (titleActionBar == null) {
                break missingId;
            }

            return new ActionBarBinding((RelativeLayout) rootView, actionBarContainer, actionBarRoot,
                    optionButton, searchBox, searchButton, searchCloseButton, searchContainer,
                    searchIcon, titleActionBar);
        }
        // getResourceName gives the full resource name. For example, a missing title yields a
        // message ending in :id/title_action_bar.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups after it are never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
