/*
 * Feeds a fixed list of options into a RecyclerView, one inflated row per option. Binding a row
 * sets its data and a click listener that runs the option's action after the haptic listener's
 * click. The last row loses its bottom margin.
 */
package com.prireria.uilibrary.components.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prireria.uilibrary.databinding.ItemOptionsBinding
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

class OptionsAdapter(private val optionModels: List<OptionModel>) :
    RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: OptionModel) {
            // The listener is set on every bind, so a reused row calls the action of the option it
            // now shows.
            binding.root.setOnClickListener(object : ViewHapticFeedbackListener() {
                override fun onClick(v: View) {
                    super.onClick(v)
                    option.action.onOptionClicked()
                }
            })

            binding.setModel(option)
            // Applies the bound values at once, so the row shows them before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three options only position 2 gets a zero bottom margin.
        if (position == optionModels.size - 1) {
            val viewLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            viewLayoutParams.bottomMargin = 0
            holder.itemView.layoutParams = viewLayoutParams
        }
        val model = optionModels[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOptionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return optionModels.size
    }
}
