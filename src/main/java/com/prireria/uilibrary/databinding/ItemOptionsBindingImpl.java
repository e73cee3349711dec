/*
 * Implements the item_options binding. setModel stores an OptionModel and marks it dirty, and the
 * library later runs executeBindings, which copies the title, subtitle, description, icon and
 * enabled state into the views. Dirty bits live in a long guarded by synchronized(this). Writers
 * set bits, the binding pass reads and clears them in one locked step, and hasPendingBindings
 * reports whether any are set. An empty title or subtitle hides its view, while a null one leaves
 * it visible.
 */
package com.prireria.uilibrary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prireria.uilibrary.BR;
import com.prireria.uilibrary.R;
import com.prireria.uilibrary.components.options.OptionModel;

public class ItemOptionsBindingImpl extends ItemOptionsBinding 
{

    /**
     * Maps the two barrier ids to slots 5 and 6 of the array that mapBindings fills; slots 0 to 4
     * hold the other views, matching the constructor's casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a pass that runs before any other change still passes the 3L
     * mask.
     */
    private long dirtyFlags = -1L;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_top, 5);
        sViewsWithIds.put(R.id.barrier_bottom, 6);
    }

    public ItemOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        // Seven slots: root, icon, description, title, subtitle and the two barriers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable OptionModel optionModel) 
    {
        this.model = optionModel;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit instead of overwriting it.
            this.dirtyFlags |= 1L;
        }
        // Listeners hear about BR.option before the pass is scheduled; the views themselves change
        // only in executeBindings.
        this.notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() 
    {
        synchronized (this) {
            // Assigns rather than ORs, so bit 1 may be dropped, but bit 2 alone still passes the
            // 3L check and every view is rewritten.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and zeroing under the lock means a setModel call that arrives during the pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OptionModel optionModel = this.model;
        String title = null;
        String subtitle = null;
        String description = null;
        Drawable icon = null;
        boolean enabled = false;
        int titleVisibility = View.VISIBLE;
        int subtitleVisibility = View.VISIBLE;
        // Bit 1 marks a changed model, bit 2 a full rebind.
        if ((dirty & 3L) != 0L) {
            // With a null model, every text and the icon are set to null, enabled stays false and
            // both visibilities stay VISIBLE.
            if (optionModel != null) {
                enabled = optionModel.isEnabled();
                title = optionModel.getTitle();
                description = optionModel.getDescription();
                subtitle = optionModel.getSubtitle();
                icon = optionModel.getIcon();
            }
            // Only an empty string hides the view: a title of "" gives GONE, while a null title
            // gives VISIBLE with no text.
            boolean titleEmpty = title != null && title.isEmpty();
            dirty |= titleEmpty ? 32L : 16L;
            boolean subtitleEmpty = subtitle != null && subtitle.isEmpty();
            dirty |= subtitleEmpty ? 8L : 4L;
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            this.rootLayout.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.option is accepted; any other id returns false, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.option == variableId) {
            setModel((OptionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    private ItemOptionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot order: 0 root layout, 1 icon, 2 description, 3 title, 4 subtitle, 5 top barrier, 6
        // bottom barrier.
        super(bindingComponent, view, 0, (Barrier)objectArray[6], (Barrier)objectArray[5], (TextView)objectArray[4], (ImageView)objectArray[1], (ConstraintLayout)objectArray[0], (TextView)objectArray[3], (TextView)objectArray[2]);
        // Clears the layout tags that mapBindings used to find these views, which leaves the tags
        // free for app use.
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.setRootTag(view);
        // Schedules the first binding pass, so the views reflect the model, or its absence, right
        // after construction.
        this.invalidateAll();
    }
}
