/*
 * Binds the hero_view_layout views to typed fields over a MotionLayout root: a shape view, a
 * RecyclerView list, the option button with its container, and a title. inflate creates the tree
 * and passes it to bind. bind requires all five children and throws with the name of the first one
 * missing. rootView and motionLayout hold the same root, and no getter exposes rootView here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prireria.uilibrary.R;

/** @noinspection ALL*/
public final class HeroViewLayoutBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View heroViewShape;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatButton optionButton;

    @NonNull
    public final FrameLayout optionButtonContainer;

    @NonNull
    public final AppCompatTextView titleActionBar;

    private HeroViewLayoutBinding(@NonNull MotionLayout rootView,
            @NonNull MotionLayout motionLayout, @NonNull View heroViewShape,
            @NonNull RecyclerView listView, @NonNull AppCompatButton optionButton,
            @NonNull FrameLayout optionButtonContainer,
            @NonNull AppCompatTextView titleActionBar) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.heroViewShape = heroViewShape;
        this.listView = listView;
        this.optionButton = optionButton;
        this.optionButtonContainer = optionButtonContainer;
        this.titleActionBar = titleActionBar;
    }

    /**
     * Inflates without attaching, then calls addView only when attachToParent is true. A null
     * parent fails in that case.
     */
    @NonNull
    public static HeroViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hero_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeroViewLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast comes before all lookups. A root that is not a MotionLayout throws
            // ClassCastException before any missing child can be reported.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.hero_view_shape;
            View heroViewShape = rootView.findViewById(id);
            if (heroViewShape == null) {
                break missingId;
            }

            id = R.id.list_view;
            // list_view must hold a RecyclerView. A view of another class here fails with
            // ClassCastException rather than the missing-view message.
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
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

            // rootView is cast a second time; it is the same object already held in motionLayout.
            return new HeroViewLayoutBinding((MotionLayout) rootView, motionLayout, heroViewShape,
                    listView, optionButton, optionButtonContainer, titleActionBar);
        }
        // Reached only by break, with id naming the lookup that returned null. For example, the
        // message ends in :id/option_button_container when that container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
