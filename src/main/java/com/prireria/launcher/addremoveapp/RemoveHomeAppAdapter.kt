/*
 * Wraps the activity's lazily created ItemListAdapter as a LazyUpdateAdapter whose flushPending
 * override does nothing.
 */
package com.prireria.launcher.addremoveapp

import ui.itemlist.ItemListAdapter
import helpers.LazyUpdateAdapter
import androidx.recyclerview.widget.RecyclerView

class RemoveHomeAppAdapter(
    listAdapter: Lazy<ItemListAdapter>,
) : LazyUpdateAdapter<RecyclerView.ViewHolder>(listAdapter) {

    override fun flushPending() {
    }
}
