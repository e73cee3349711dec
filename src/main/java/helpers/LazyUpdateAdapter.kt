package helpers

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands list updates, such as those of a DiffUtil result, on to an adapter that is only obtained
 * when the first update arrives.
 */
abstract class LazyUpdateAdapter<VH : RecyclerView.ViewHolder>(
    private val adapter: Lazy<RecyclerView.Adapter<VH>>
) : ListUpdateCallback {

    /** Applies updates that an implementation held back. */
    abstract fun flushPending()

    override fun onInserted(position: Int, count: Int) = adapter.value.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.value.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.value.notifyItemMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.value.notifyItemRangeChanged(position, count, payload)
}
