package app.home.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.tracing.Loggable

class ReorderItemTouchCallback(private val itemMoveListener: ItemMoveListener) : ItemTouchHelper.Callback(), Loggable {

    init {
        trace()
    }

    override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
    ): Int {
        trace()
        // Drag is limited to up and down, and the header row is not dragged; rows are not swiped,
        // as nothing removes a swiped row.
        return ItemTouchHelper.Callback.makeMovementFlags(
                if (viewHolder.itemViewType == TYPE_HEADER) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        trace()
        itemMoveListener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true reports the move as done, even when the adapter rejected it.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = true
}
