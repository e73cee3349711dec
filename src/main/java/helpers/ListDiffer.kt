package helpers

import androidx.recyclerview.widget.DiffUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import model.AppEntry
import model.AppItem
import model.ListItem

object ListDiffer {

    /**
     * Calculates the difference between old and new AppEntry lists, providing a
     * [DiffUtil.DiffResult], together with a flag indicating whether the new data is
     * different from old data contained in the list.
     * @param oldItems old list containing the AppEntries.
     * @param newItems new list containing the AppEntries.
     * @return a [DiffResult] wrapping the result of [DiffUtil.calculateDiff] and the changed flag.
     */
    fun computeDiff(oldItems: List<ListItem>, newItems: List<ListItem>): DiffResult {
        val itemDiffCallback = ItemDiffCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(itemDiffCallback)
        // A size difference counts as a change even when the callback never set its flag.
        val changed = newItems.size != oldItems.size || itemDiffCallback.changed
        return DiffResult(diffResult, changed)
    }

    /**
     * Wrapper class around the result of [ListDiffer.computeDiff].
     * @property result result of the general computation of difference between the two item collections provided.
     * @property changed whether the lists are different or not.
     */
    class DiffResult(
            val result: DiffUtil.DiffResult,
            val changed: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiffResult) return false

            if (result != other.result) return false
            if (changed != other.changed) return false

            return true
        }

        override fun hashCode(): Int {
            var result = result.hashCode()
            // Combines the same two fields that equals compares, keeping hashCode consistent with
            // equals.
            result = 31 * result + if (changed) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Result(result=$result, changed=$changed)"
        }
    }

    private class ItemDiffCallback(
            private val oldItems: List<ListItem>,
            private val newItems: List<ListItem>
    ) : DiffUtil.Callback() {
        /**
         * Whether the calculated data is different or not from the old data list.
         */
        var changed by ChangedFlagProperty(false)

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            var same = true
            // When neither type pair matches, the contents count as the same. If an item matches
            // both checks, the AppItem result below overwrites this one.
            if (oldItem is AppEntry && newItem is AppEntry) {
                same = oldItem.identifier == newItem.identifier
                        && oldItem.icon == newItem.icon
                        && oldItem.position == newItem.position
                        && oldItem.isSelected == newItem.isSelected
                        && oldItem.parent == newItem.parent
                        && oldItem.isEditable == newItem.isEditable
                        && oldItem.isRemovable == newItem.isRemovable
                        && oldItem.isVisible == newItem.isVisible
                        && oldItem.label == newItem.label
                        && oldItem.notifications == newItem.notifications
            }
            if (oldItem is AppItem && newItem is AppItem) {
                same = oldItem.name == newItem.name
                        && oldItem.icon == newItem.icon
                        && oldItem.action == newItem.action
                        && oldItem.isSelected == newItem.isSelected
            }
            changed = !same

            return same
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            val same = oldItem.id == newItem.id
            // Different ids set the flag to true, and it stays true.
            changed = !same
            return same
        }



        /**
         * Once set to true, the flag keeps that value.
         */
        private class ChangedFlagProperty(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
            /**
             * Returning false vetoes the write. Once the flag is true, every later assignment is
             * ignored, so the flag can only go from false to true.
             */
            override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean {
                return !oldValue
            }
        }
    }
}
