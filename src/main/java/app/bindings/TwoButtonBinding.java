/*
 * Binds the popup_two_button layout, a ConstraintLayout root holding a title, a subtitle and two
 * AppCompatButton children, to final fields. bind checks the four child IDs in order and throws
 * naming the first one absent. contentLayout is the root itself, so it and getRoot return one
 * object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireria.launcher.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class TwoButtonBinding {
    private final ConstraintLayout rootView;

    public final TextView contentTitle;

    public final AppCompatButton primaryButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatButton secondaryButton;

    public final TextView subtitleText;

    private TwoButtonBinding(ConstraintLayout rootView, TextView contentTitle, AppCompatButton primaryButton, ConstraintLayout contentLayout, AppCompatButton secondaryButton, TextView subtitleText) {
        this.rootView = rootView;
        this.contentTitle = contentTitle;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    /**
     * Each null check short-circuits the rest, and i names the failing ID. For example, it names
     * popup_secondary_button when the title and primary button are present but that button is not.
     */
    public static TwoButtonBinding bind(View view) {
        int i = R.id.content_title;
        TextView contentTitle = ViewBindings.findChildViewById(view, i);
        if (contentTitle != null) {
            i = R.id.popup_primary_button;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(view, i);
            if (primaryButton != null) {
                // The root cast sits between the primary and secondary lookups, so a
                // non-ConstraintLayout root throws ClassCastException before the secondary button
                // and subtitle are checked.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                i = R.id.popup_secondary_button;
                AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, i);
                if (secondaryButton != null) {
                    i = R.id.subtitle_text;
                    TextView subtitleText = ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        return new TwoButtonBinding((ConstraintLayout) view, contentTitle, primaryButton, contentLayout, secondaryButton, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TwoButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is kept false so the returned view is the popup root that bind expects, and
     * viewGroup must be non-null when attachToParent is true.
     */
    public static TwoButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.popup_two_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
