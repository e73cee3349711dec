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

import viewutil.ViewLookup;

public final class UrgentResponseBinding {
    private final LinearLayout rootView;

    public final UrgentResponseButton contactButton;

    public final HeroView heroView;

    public final ImageView icon;

    public final LinearLayout contentLayout;

    public final RelativeLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final UrgentResponseButton urCancel;

    public final FrameLayout urCountdownTimer;

    private UrgentResponseBinding(LinearLayout rootView, UrgentResponseButton contactButton, HeroView heroView, ImageView icon, LinearLayout contentLayout, RelativeLayout rootLayout, TextView subtitleText, TextView titleText, UrgentResponseButton urCancel, FrameLayout urCountdownTimer) {
        this.rootView = rootView;
        this.contactButton = contactButton;
        this.heroView = heroView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.urCancel = urCancel;
        this.urCountdownTimer = urCountdownTimer;
    }

    public static UrgentResponseBinding bind(View view) {
        int i = 2131361863;
        UrgentResponseButton contactButton = (UrgentResponseButton) ViewLookup.findChildViewById(view, i);
        if (contactButton != null) {
            i = 2131362078;
            HeroView heroView = (HeroView) ViewLookup.findChildViewById(view, i);
            if (heroView != null) {
                i = 2131362105;
                ImageView icon = (ImageView) ViewLookup.findChildViewById(view, i);
                if (icon != null) {
                    i = 2131362121;
                    LinearLayout contentLayout = (LinearLayout) ViewLookup.findChildViewById(view, i);
                    if (contentLayout != null) {
                        i = R.id.root_view;
                        RelativeLayout rootLayout = (RelativeLayout) ViewLookup.findChildViewById(view, i);
                        if (rootLayout != null) {
                            i = 2131362406;
                            TextView subtitleText = (TextView) ViewLookup.findChildViewById(view, i);
                            if (subtitleText != null) {
                                i = 2131362407;
                                TextView titleText = (TextView) ViewLookup.findChildViewById(view, i);
                                if (titleText != null) {
                                    i = 2131362416;
                                    UrgentResponseButton urCancel = (UrgentResponseButton) ViewLookup.findChildViewById(view, i);
                                    if (urCancel != null) {
                                        i = 2131362417;
                                        FrameLayout urCountdownTimer = (FrameLayout) ViewLookup.findChildViewById(view, i);
                                        if (urCountdownTimer != null) {
                                            return new UrgentResponseBinding((LinearLayout) view, contactButton, heroView, icon, contentLayout, rootLayout, subtitleText, titleText, urCancel, urCountdownTimer);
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

    public static UrgentResponseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UrgentResponseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558434, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
