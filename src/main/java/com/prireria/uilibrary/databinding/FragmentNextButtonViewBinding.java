/*
 * Binds the fragment_next_button_view layout's primary icon button and skip button to typed
 * fields. The LinearLayout root is stored both privately and as nextButtonRoot. inflate builds the
 * tree and calls bind, which requires both buttons and reports the first missing one by id.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prireria.uilibrary.R;
import com.prireria.uilibrary.views.PrimaryButtonWithIcon;

/** @noinspection ALL*/
public final class FragmentNextButtonViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout nextButtonRoot;

    @NonNull
    public final PrimaryButtonWithIcon primaryButton;

    @NonNull
    public final Button skipButton;

    private FragmentNextButtonViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout nextButtonRoot,
            @NonNull PrimaryButtonWithIcon primaryButton, @NonNull Button skipButton) {
        this.rootView = rootView;
        this.nextButtonRoot = nextButtonRoot;
        this.primaryButton = primaryButton;
        this.skipButton = skipButton;
    }

    /**
     * With attachToParent true, the root is added to parent afterwards, so parent must be non-null
     * in that case.
     */
    @NonNull
    public static FragmentNextButtonViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_next_button_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNextButtonViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The root is cast before either lookup. A wrong root class throws ClassCastException
            // even if the buttons are also missing.
            LinearLayout nextButtonRoot = (LinearLayout) rootView;

            id = R.id.primary_button;
            // primary_button must be a PrimaryButtonWithIcon. Another class with this id fails the
            // assignment with ClassCastException.
            PrimaryButtonWithIcon primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            Button skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }

            return new FragmentNextButtonViewBinding((LinearLayout) rootView, nextButtonRoot,
                    primaryButton, skipButton);
        }
        // For example, with no skip_button, id still holds that id and the message ends in
        // :id/skip_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
