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
        // Drag is limited to up and down; swipe flags are start and end.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END)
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
