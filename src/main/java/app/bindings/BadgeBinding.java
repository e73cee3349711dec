/*
 * Binds a FrameLayout root that must contain a child with the badge ID, keeping that child and the
 * root; bind is the only way to build it, so callers pass a view already inflated elsewhere.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prireria.uilibrary.R;

import androidx.viewbinding.ViewBindings;

public final class BadgeBinding {
    private final FrameLayout rootView;

    public final ImageView badge;

    public final FrameLayout badgeView;

    private BadgeBinding(FrameLayout rootView, ImageView badge, FrameLayout badgeView) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeView = badgeView;
    }

    public static BadgeBinding bind(View view) {
        int i = R.id.badge;
        ImageView badge = ViewBindings.findChildViewById(view, i);
        if (badge != null) {
            // badgeView and rootView end up as the same FrameLayout, and the cast throws
            // ClassCastException if the root is another type.
            FrameLayout badgeView = (FrameLayout) view;
            return new BadgeBinding((FrameLayout) view, badge, badgeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
