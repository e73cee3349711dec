/*
 * Binds the hero_content_layout views to typed fields over a MotionLayout root: a fragment
 * container, a header shape view, the option button with its container, and a title. inflate
 * creates the tree and hands it to bind. bind checks every child by id and throws with the name of
 * the first absent one. The root is stored twice, as rootView and motionLayout, and no getter
 * exposes it here.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;

import com.prireria.uilibrary.R;

/** @noinspection ALL*/
public final class HeroContentLayoutBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final FragmentContainerView contentLayout;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * Typed as a plain View, so any view class with id hero_header_shape is accepted.
     */
    @NonNull
    public final View heroHeaderShape;

    @NonNull
    public final AppCompatButton optionButton;

    @NonNull
    public final FrameLayout optionButtonContainer;

    @NonNull
    public final AppCompatTextView titleActionBar;

    private HeroContentLayoutBinding(@NonNull MotionLayout rootView,
            @NonNull FragmentContainerView contentLayout,
            @NonNull MotionLayout motionLayout, @NonNull View heroHeaderShape,
            @NonNull AppCompatButton optionButton,
            @NonNull FrameLayout optionButtonContainer,
            @NonNull AppCompatTextView titleActionBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.motionLayout = motionLayout;
        this.heroHeaderShape = heroHeaderShape;
        this.optionButton = optionButton;
        this.optionButtonContainer = optionButtonContainer;
        this.titleActionBar = titleActionBar;
    }

    @NonNull
    public static HeroContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. attachToParent true then adds it to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.hero_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeroContentLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.content_layout;
            // Checked before the root cast below, so a missing content_layout is reported even
            // when the root is not a MotionLayout.
            FragmentContainerView contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, before the remaining four
            // children are checked.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.hero_header_shape;
            View heroHeaderShape = rootView.findViewById(id);
            if (heroHeaderShape == null) {
                break missingId;
            }

            id = R.id.option_button;
            AppCompatButton optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }

            id = R.id.option_button_container;
            FrameLayout optionButtonContainer = rootView.findViewById(id);
            if (optionButtonContainer == null) {
                break missingId;
            }

            id = R.id.title_action_bar;
            AppCompatTextView titleActionBar = rootView.findViewById(id);
            if (titleActionBar == null) {
                break missingId;
            }

            // The cast motionLayout is passed for both rootView and motionLayout, so the two
            // fields are the same object.
            return new HeroContentLayoutBinding(motionLayout, contentLayout, motionLayout,
                    heroHeaderShape, optionButton, optionButtonContainer, titleActionBar);
        }
        // id holds the lookup that returned null, for example title_action_bar, and
        // getResourceName gives its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
