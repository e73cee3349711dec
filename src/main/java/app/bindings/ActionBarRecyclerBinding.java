/*
 * Holds the required child views of the activity_add_home_app layout, rooted at a
 * ConstraintLayout, as final fields so callers reach them without further lookups. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up seven child IDs in a
 * fixed order and either builds the binding or throws naming the first ID it could not find, so no
 * field of a returned binding is ever null.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prireria.launcher.R;
import com.prireria.uilibrary.views.ActionBar;

import androidx.viewbinding.ViewBindings;

public final class ActionBarRecyclerBinding {
    private final ConstraintLayout rootView;

    public final ActionBar actionBar;

    public final ImageView icon;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final TextView textOption;

    private ActionBarRecyclerBinding(ConstraintLayout rootView, ActionBar actionBar, ImageView icon, LinearLayout contentLayout, RecyclerView recyclerView, LinearLayout footerLayout, TextView titleText, TextView textOption) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.textOption = textOption;
    }

    /**
     * ViewBindings.findChildViewById returns null when no child of view carries the ID, and the
     * nested checks stop at the first null. i is overwritten before each lookup, so on failure it
     * still holds the missing ID: if action_bar and add_apps_icon are found but add_apps_done is
     * not, the message names add_apps_done.
     */
    public static ActionBarRecyclerBinding bind(View view) {
        int i = R.id.action_bar;
        ActionBar actionBar = ViewBindings.findChildViewById(view, i);
        if (actionBar != null) {
            i = R.id.add_apps_icon;
            ImageView icon = ViewBindings.findChildViewById(view, i);
            if (icon != null) {
                i = R.id.add_apps_done;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = R.id.app_list;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.bottom_bar;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, i);
                        if (footerLayout != null) {
                            i = R.id.empty_text;
                            TextView titleText = ViewBindings.findChildViewById(view, i);
                            if (titleText != null) {
                                // Only this ID is read through the uilibrary package rather than
                                // the launcher package imported at the top.
                                i = com.prireria.uilibrary.R.id.text_option;
                                TextView textOption = ViewBindings.findChildViewById(view, i);
                                if (textOption != null) {
                                    // The root cast runs only after every child is found, so a
                                    // root that is not a ConstraintLayout surfaces as a
                                    // ClassCastException rather than the missing-view message.
                                    return new ActionBarRecyclerBinding((ConstraintLayout) view, actionBar, icon, contentLayout, recyclerView, footerLayout, titleText, textOption);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActionBarRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the new root itself, which bind
     * needs, while a non-null viewGroup still supplies layout parameters. Attaching is then done
     * by hand, and viewGroup must be non-null when attachToParent is true.
     */
    public static ActionBarRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_add_home_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
