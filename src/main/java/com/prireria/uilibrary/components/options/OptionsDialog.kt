/*
 * Shows a titled list of options in a dialog with a white title bar and a window animation. The
 * binding is inflated when the dialog is built, so setOptions works before or after show. One
 * listener dismisses the dialog, both for a tap on the root and, when showOptions is true, for the
 * close button.
 */
package com.prireria.uilibrary.components.options

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.DialogOptionsBinding
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

class OptionsDialog(
    context: Context,
    private val title: String,
    private val showOptions: Boolean
) : Dialog(context, R.style.MyCustomTheme) {

    private val binding: DialogOptionsBinding = DialogOptionsBinding.inflate(layoutInflater)

    /**
     * Shared by the root and the close button; the haptic click runs before dismiss.
     */
    private val listener = object : ViewHapticFeedbackListener() {
        override fun onClick(view: View) {
                super.onClick(view)
                dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.DialogAnimation)

        binding.root.setOnClickListener(listener)
        binding.actionBar.setTitleWithColor(title, R.color.color_option_text)

        // Without showOptions the title bar gets no close button, and only a tap on the root
        // dismisses.
        if (showOptions)
            binding.actionBar.setOptionButton(context.getString(R.string.close), listener)

        binding.actionBar.setActionBarBackground(R.color.white);
        with(binding.optionRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@OptionsDialog.context)
        }
    }

    /**
     * Each call puts a new adapter in place, replacing the whole list.
     */
    fun setOptions(optionsList: List<OptionModel>) {
        binding.optionRecycler.adapter = OptionsAdapter(optionsList)
    }

}
