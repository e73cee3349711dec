/*
 * Callback the adapter calls to begin dragging a given row.
 */
package app.home.reorder

import androidx.recyclerview.widget.RecyclerView

interface DragStartListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
