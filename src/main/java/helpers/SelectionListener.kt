/*
 * Adapts RecyclerView adapter notifications to one no-argument callback: each change, range change
 * with or without payload, insertion, move and removal invokes it and discards positions and
 * counts.
 */
package helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * Convenience implementation for [RecyclerView.AdapterDataObserver] providing the more common
 * [callback] function in these situations.
 */
class SelectionListener(
        private val callback: () -> Unit
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        this.callback()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        this.callback()
    }

    /**
     * Updates that carry a payload trigger the callback too.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        this.callback()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        this.callback()

    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        this.callback()

    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        this.callback()
    }

}
