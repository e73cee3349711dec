/*
 * Binds the activity_launcher layout, whose root is a LinearLayout, to final fields for nine child
 * views, among them two UrgentResponseButton instances, a HeroView and a FrameLayout container.
 * bind looks the IDs up in a fixed order, stopping at the first absent one and throwing with its
 * name. Every ID and the layout are referenced through the R imported from the uilibrary package,
 * even though UrgentResponseButton comes from the launcher's home package.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireria.launcher.home.UrgentResponseButton;
import com.prireria.uilibrary.R;
import com.prireria.uilibrary.views.HeroView;

import androidx.viewbinding.ViewBindings;

public final class UrgentResponseBinding {
    private final LinearLayout rootView;

    /**
     * activationFailedView and urgentResponseButton share the UrgentResponseButton type and are
     * told apart only by the IDs they are looked up with.
     */
    public final UrgentResponseButton activationFailedView;

    public final HeroView heroView;

    public final ImageView icon;

    public final LinearLayout contentLayout;

    /**
     * rootLayout is a child found by the root_view ID, not the binding's root; the root is the
     * LinearLayout kept in rootView.
     */
    public final RelativeLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final UrgentResponseButton urgentResponseButton;

    public final FrameLayout urgentResponseContainerLayout;

    private UrgentResponseBinding(LinearLayout rootView, UrgentResponseButton activationFailedView, HeroView heroView, ImageView icon, LinearLayout contentLayout, RelativeLayout rootLayout, TextView subtitleText, TextView titleText, UrgentResponseButton urgentResponseButton, FrameLayout urgentResponseContainerLayout) {
        this.rootView = rootView;
        this.activationFailedView = activationFailedView;
        this.heroView = heroView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.urgentResponseButton = urgentResponseButton;
        this.urgentResponseContainerLayout = urgentResponseContainerLayout;
    }

    /**
     * i is reassigned before each of the nine lookups, so the exception names the first gap. With
     * all views through root_view present but text_detail_carousel absent, the message carries
     * text_detail_carousel.
     */
    public static UrgentResponseBinding bind(View view) {
        int i = R.id.activationFailedView;
        UrgentResponseButton activationFailedView = ViewBindings.findChildViewById(view, i);
        if (activationFailedView != null) {
            i = R.id.hero_view;
            HeroView heroView = ViewBindings.findChildViewById(view, i);
            if (heroView != null) {
                i = R.id.image_icon_carousel;
                ImageView icon = ViewBindings.findChildViewById(view, i);
                if (icon != null) {
                    i = R.id.linear_progress_dashboard;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(view, i);
                    if (contentLayout != null) {
                        i = R.id.root_view;
                        RelativeLayout rootLayout = ViewBindings.findChildViewById(view, i);
                        if (rootLayout != null) {
                            i = R.id.text_detail_carousel;
                            TextView subtitleText = ViewBindings.findChildViewById(view, i);
                            if (subtitleText != null) {
                                i = R.id.text_name_carousel;
                                TextView titleText = ViewBindings.findChildViewById(view, i);
                                if (titleText != null) {
                                    i = R.id.urgent_response_button;
                                    UrgentResponseButton urgentResponseButton = ViewBindings.findChildViewById(view, i);
                                    if (urgentResponseButton != null) {
                                        i = R.id.urgentResponseContainerLayout;
                                        FrameLayout urgentResponseContainerLayout = ViewBindings.findChildViewById(view, i);
                                        if (urgentResponseContainerLayout != null) {
                                            // The cast to LinearLayout happens only once all nine
                                            // children are found, so a wrong root type shows up as
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            return new UrgentResponseBinding((LinearLayout) view, activationFailedView, heroView, icon, contentLayout, rootLayout, subtitleText, titleText, urgentResponseButton, urgentResponseContainerLayout);
                                        }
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
     * Inflates with no parent and no attachment.
     */
    public static UrgentResponseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false the inflater returns the layout's root rather than viewGroup, which
     * bind needs. Any viewGroup still provides layout parameters, and it must be non-null when
     * attachToParent is true.
     */
    public static UrgentResponseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_launcher, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
