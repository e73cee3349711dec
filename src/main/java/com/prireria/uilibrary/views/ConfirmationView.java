/*
 * A two-button confirmation bar. The two-argument constructor reads optional primary and secondary
 * labels from XML attributes, then inflates the layout and binds both buttons. The setters pass
 * listeners and text straight to those buttons. Hiding the primary button moves the secondary
 * button to a centred half-width layout, and showing it again restores the saved layout params.
 */
package com.prireria.uilibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prireria.uilibrary.R;

import app.tracing.Loggable;

public class ConfirmationView extends LinearLayout {

    private final Loggable LOGGER = new Loggable() {
    };
    private StyleableButton primaryButton;
    private Button secondaryButton;
    private String primaryText;
    private String secondaryText;
    private View inflatedView;
    /**
     * The secondary button's params as inflated, kept so they can be put back after the primary
     * button is shown again.
     */
    private LinearLayout.LayoutParams secondaryLayoutParams;

    public ConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are resolved against the theme, and the array has to be recycled, which
        // the finally block does even when reading fails.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConfirmationView, 0, 0);
        try {
            primaryText = array.getString(R.styleable.ConfirmationView_primary_text);
            secondaryText = array.getString(R.styleable.ConfirmationView_secondary_text);
        } catch (NullPointerException e) {
            LOGGER.warn("There no values for primary and secondary value");
        } finally {
            array.recycle();
        }
        // Runs after the labels are read so they can be applied, and a missing attribute leaves
        // the layout's own text.
        initViews();
    }

    private void initViews() {
        inflatedView = inflate(getContext(), R.layout.accept_cancel_view, this);

        primaryButton = inflatedView.findViewById(R.id.reorder_button);
        secondaryButton = inflatedView.findViewById(R.id.cancel_button);
        // Captured before any change, so this is the original layout that later calls restore.
        this.secondaryLayoutParams = (LayoutParams) secondaryButton.getLayoutParams();
        if (secondaryText != null) {
            secondaryButton.setText(secondaryText);
        }
        if (primaryText != null) {
            primaryButton.setText(primaryText);
        }
    }

    private LayoutParams getSingleItemParams() {
        // The view's context must be an Activity here, or the cast throws.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int margin = (int) (getResources().getDimension(R.dimen.margin_confirmation_button));
        // With a screen 1080 px wide, the button is 540 px wide with a 270 px left margin, which
        // centres it.
        LayoutParams paramsPrimary = new LayoutParams(point.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsPrimary.setMargins(point.x / 4, margin, 0, margin);
        return paramsPrimary;
    }

    /**
     * This constructor does not read the label attributes, so both buttons keep the layout's text.
     */
    public ConfirmationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setPrimaryAction(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    public void setPrimaryText(String text) {
        primaryButton.setText(text);
    }

    public void setSecondaryAction(View.OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
    }

    public void setSecondaryText(String text) {
        secondaryButton.setText(text);
    }

    /**
     * With GONE, the secondary button takes the centred half-width params. Any other value, even
     * INVISIBLE, restores the saved ones.
     */
    public void setVisibilityPrimaryButton(int visibility){
        if(visibility == View.GONE) {
            secondaryButton.setLayoutParams(getSingleItemParams());
        }else {
            secondaryButton.setLayoutParams(this.secondaryLayoutParams);
        }
        primaryButton.setVisibility(visibility);
    }

    public void setVisibilitySecondaryButton(int visibility){
        secondaryButton.setVisibility(visibility);
    }
}
