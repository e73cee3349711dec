/*
 * Declares the abstract data-binding holder for the item_options layout. A concrete subclass
 * passes in the seven views, and this constructor stores them in public final fields. The static
 * inflate methods inflate that layout through the data binding library and cast the result back to
 * this type. The bound OptionModel sits in the protected model field, which subclasses fill
 * through setModel.
 */
package com.prireria.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prireria.uilibrary.R;
import com.prireria.uilibrary.components.options.OptionModel;

public abstract class ItemOptionsBinding extends ViewDataBinding 
{
    public final Barrier barrierBottom;
    public final Barrier barrierTop;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView descriptionView;
    /**
     * Holds the last model given to setModel and may be null; the views change only on the next
     * binding pass.
     */
    protected OptionModel model;

    /**
     * Only subclasses call this; _localFieldCount goes to ViewDataBinding as the number of
     * observable local fields it tracks.
     */
    protected ItemOptionsBinding(Object _egComponent, View _root, int _localFieldCount, Barrier barrierBottom, Barrier barrierTop, TextView subtitleView, ImageView iconView, ConstraintLayout rootLayout, TextView titleView, TextView descriptionView) {
        super(_egComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setModel(OptionModel optionmodel);

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passes the app-wide default DataBindingComponent, which is null unless one was set.
        return ItemOptionsBinding.inflateWithComponent(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOptionsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object object) {
        // The cast relies on the data binding library producing a binding of this type for
        // R.layout.item_options; attachToViewGroup goes through unchanged.
        return (ItemOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_options, viewGroup, attachToViewGroup, object);
    }
}
