/*
 * Binds the urgent_response_button layout, rooted at a ConstraintLayout, to final fields for its
 * child views, two of which are themselves wrapped as BadgeBinding objects. bind walks six IDs in
 * order. The two badge containers are found as plain views and passed to BadgeBinding.bind, which
 * imposes its own requirements on them. The only inflate entry point takes a parent and an attach
 * flag.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireria.launcher.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

public final class GuidelineBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout contentLayout;

    public final BadgeBinding leftBadge;

    public final FrameLayout frameLayout;

    public final BadgeBinding rightBadge;

    public final Guideline guideline;

    public final TextView titleText;

    private GuidelineBinding(ConstraintLayout rootView, LinearLayout contentLayout, BadgeBinding leftBadge, FrameLayout frameLayout, BadgeBinding rightBadge, Guideline guideline, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftBadge = leftBadge;
        this.frameLayout = frameLayout;
        this.rightBadge = rightBadge;
        this.guideline = guideline;
        this.titleText = titleText;
    }

    /**
     * i records the ID being looked up so a failure here names it. With composite_layout found and
     * disabled_component_view absent, the message names disabled_component_view.
     */
    public static GuidelineBinding bind(View view) {
        int i = R.id.composite_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, i);
        if (contentLayout != null) {
            i = R.id.disabled_component_view;
            View leftBadgeView = ViewBindings.findChildViewById(view, i);
            if (leftBadgeView != null) {
                // BadgeBinding.bind runs before the remaining lookups. A badge container that is
                // not a FrameLayout or lacks its badge child throws from there, with the badge ID
                // in the message rather than one of this file's IDs.
                BadgeBinding leftBadge = BadgeBinding.bind(leftBadgeView);
                i = R.id.frame_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.inner_disabled_component_view;
                    View rightBadgeView = ViewBindings.findChildViewById(view, i);
                    if (rightBadgeView != null) {
                        BadgeBinding rightBadge = BadgeBinding.bind(rightBadgeView);
                        i = R.id.guideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, i);
                        if (guideline != null) {
                            i = R.id.urgent_title_text;
                            TextView titleText = ViewBindings.findChildViewById(view, i);
                            if (titleText != null) {
                                return new GuidelineBinding((ConstraintLayout) view, contentLayout, leftBadge, frameLayout, rightBadge, guideline, titleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * attachToRoot stays false so the inflater returns the new root for bind, and viewGroup must
     * be non-null when attachToParent is true.
     */
    public static GuidelineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.urgent_response_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
