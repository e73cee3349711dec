package com.prireria.uilibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * EmptyRecyclerView is a subclass of RecyclerView that is used for having
 * empty views in case that the RecyclerView is empty.
 * To use this just simple use the setEmptyView(view) method and the EmptyView will visible in case
 * that the RecyclerView is empty.
 *
 *   <com.prireria.uilibrary.views.EmptyRecyclerView
 *         android:id="@+id/userList"
 *         android:layout_width="match_parent"
 *         android:layout_height="wrap_content"
 *         android:padding="10dp"
 *         android:background="@color/background_normal"
 *    />
 *    <include layout="@layout/my_empty_view" />
 *
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Adapter Observer for handle when list changed.
     */
    private AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        // Shows only the empty view when the adapter has no items, otherwise only this list. It does
        // nothing until both an adapter and an empty view are set.
        @Override
        public void onChanged() {
            Adapter adapter =  getAdapter();
            if(adapter != null && emptyView != null) {
                if(adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                }
                else {
                    emptyView.setVisibility(View.GONE);
                    EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The observer leaves the old adapter for the new one. The check runs once straight away so that
     * visibility matches the new adapter without waiting for a change. With a null adapter it
     * changes nothing.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if(getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if(adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        adapterObserver.onChanged();
    }

    // Passes the vertical velocity on scaled down to 30%.
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // For example, 2000 becomes 600. The int cast truncates toward zero, so 5 becomes 1.
        // velocityX is passed on unchanged.
        return super.fling(velocityX, (int) (velocityY * 0.30F));
    }

    /**
     * Setting the view does not re-run the check. Visibility updates on the next observer
     * callback.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
