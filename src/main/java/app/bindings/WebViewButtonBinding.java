/*
 * Binds the activity_web_view layout, a ConstraintLayout root holding a WebView, an icon, a nested
 * ConstraintLayout and an AppCompatButton, to final fields. bind checks four IDs in order and
 * throws naming the first one absent. The nested contentLayout is a separate child found by
 * health_safety_layout, not the root returned by getRoot.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.prireria.launcher.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class WebViewButtonBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final ConstraintLayout contentLayout;

    public final ImageView icon;

    public final WebView webView;

    private WebViewButtonBinding(ConstraintLayout rootView, AppCompatButton actionButton, ConstraintLayout contentLayout, ImageView icon, WebView webView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.webView = webView;
    }

    /**
     * i is set before each lookup, so if the button and health_safety_layout exist but
     * web_view_icon does not, the message names web_view_icon. The root cast comes last, after
     * web_view is found.
     */
    public static WebViewButtonBinding bind(View view) {
        int i = R.id.health_safety_button;
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = R.id.health_safety_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, i);
            if (contentLayout != null) {
                i = R.id.web_view_icon;
                ImageView icon = ViewBindings.findChildViewById(view, i);
                if (icon != null) {
                    i = R.id.web_view;
                    WebView webView = ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        return new WebViewButtonBinding((ConstraintLayout) view, actionButton, contentLayout, icon, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is passed, so the root is neither attached nor given parent layout parameters.
     */
    public static WebViewButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false, inflate returns the layout root for bind, and attaching it
     * afterwards requires a non-null viewGroup.
     */
    public static WebViewButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
