/*
 * Holds the required child views of the activity_reorder_home_apps layout, rooted at a
 * RootViewRelativeLayout, as final fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind checks eight child IDs in a fixed order and returns a binding only if all are
 * present, otherwise throwing with the name of the first absent one. rootView and rootLayout both
 * refer to the view given to bind, so getRoot and rootLayout return the same object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prireria.launcher.R;
import com.prireria.uilibrary.views.ActionBar;
import com.prireria.uilibrary.views.RootViewRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorListBinding {
    private final RootViewRelativeLayout rootView;

    public final ActionBar actionBar;

    public final RecyclerView recyclerView;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout footerLayout;

    public final ImageView icon;

    public final RootViewRelativeLayout rootLayout;

    public final TextView textOption;

    private CoordinatorListBinding(RootViewRelativeLayout rootView, ActionBar actionBar, RecyclerView recyclerView, LinearLayout contentLayout, TextView titleText, CoordinatorLayout coordinatorLayout, LinearLayout footerLayout, ImageView icon, RootViewRelativeLayout rootLayout, TextView textOption) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.textOption = textOption;
    }

    /**
     * i always holds the ID of the lookup in progress, so the final throw names whichever ID broke
     * the chain. For example, with everything up to bottom_bar present but empty_text absent, the
     * message carries the empty_text resource name.
     */
    public static CoordinatorListBinding bind(View view) {
        int i = R.id.action_bar;
        ActionBar actionBar = ViewBindings.findChildViewById(view, i);
        if (actionBar != null) {
            i = R.id.app_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.bottom_bar;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = R.id.empty_text;
                    TextView titleText = ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = R.id.reorder_coordinator;
                        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, i);
                        if (coordinatorLayout != null) {
                            i = R.id.reorder_done_layout;
                            LinearLayout footerLayout = ViewBindings.findChildViewById(view, i);
                            if (footerLayout != null) {
                                // footer_icon is checked before the root cast, and the cast
                                // happens before text_option is looked up. A root of the wrong
                                // type therefore throws ClassCastException even when text_option
                                // is also missing.
                                i = R.id.footer_icon;
                                ImageView icon = ViewBindings.findChildViewById(view, i);
                                if (icon != null) {
                                    RootViewRelativeLayout rootLayout = (RootViewRelativeLayout) view;
                                    // text_option is taken from the uilibrary package's IDs rather
                                    // than the launcher ones used above.
                                    i = com.prireria.uilibrary.R.id.text_option;
                                    TextView textOption = ViewBindings.findChildViewById(view, i);
                                    if (textOption != null) {
                                        return new CoordinatorListBinding((RootViewRelativeLayout) view, actionBar, recyclerView, contentLayout, titleText, coordinatorLayout, footerLayout, icon, rootLayout, textOption);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from one and is not
     * attached.
     */
    public static CoordinatorListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false the inflater returns the layout's own root for bind, while
     * viewGroup, if given, supplies layout parameters. Attaching is a separate addView, so
     * viewGroup must be non-null when attachToParent is true.
     */
    public static CoordinatorListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_reorder_home_apps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public RootViewRelativeLayout getRoot() {
        return this.rootView;
    }
}
