/*
 * A LinearLayout that carries the IGCStyleable marker, and both constructors only call the
 * superclass and store the context.
 */
package com.prireria.uilibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prireria.uilibrary.colorsetting.IGCStyleable;

public class RootViewLinearLayout extends LinearLayout implements IGCStyleable {

    /**
     * Set by both constructors to the context given to the superclass.
     */
    private Context context;

    public RootViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public RootViewLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }
}
