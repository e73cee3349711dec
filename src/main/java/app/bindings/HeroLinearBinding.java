/*
 * Binds the activity_folder layout, whose root must be a RootViewLinearLayout containing a child
 * with the hero_view ID, and exposes that child and the root through final fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireria.launcher.R;

import com.prireria.uilibrary.views.HeroView;
import com.prireria.uilibrary.views.RootViewLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class HeroLinearBinding {
    private final RootViewLinearLayout rootView;

    public final HeroView heroView;

    public final RootViewLinearLayout rootLayout;

    private HeroLinearBinding(RootViewLinearLayout rootView, HeroView heroView, RootViewLinearLayout rootLayout) {
        this.rootView = rootView;
        this.heroView = heroView;
        this.rootLayout = rootLayout;
    }

    public static HeroLinearBinding bind(View view) {
        int i = R.id.hero_view;
        HeroView heroView = ViewBindings.findChildViewById(view, i);
        if (heroView != null) {
            // rootLayout and rootView are the same object, and the cast throws ClassCastException
            // if the root has another type.
            RootViewLinearLayout rootLayout = (RootViewLinearLayout) view;
            return new HeroLinearBinding((RootViewLinearLayout) view, heroView, rootLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so there are no parent layout parameters and no attachment.
     */
    public static HeroLinearBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root, not viewGroup, reaches bind. When asked,
     * addView attaches it afterwards, which needs a non-null viewGroup.
     */
    public static HeroLinearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_folder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public RootViewLinearLayout getRoot() {
        return this.rootView;
    }
}
