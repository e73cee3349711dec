/*
 * Shows a tour step as a heading, a message and two buttons, filled from fields that onCreate
 * reads once, so they are set before the first show. A button click runs its listener and then
 * dismisses the dialog.
 */
package com.prireria.uilibrary.components.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.TourDialogBinding

class TourDialog(context: Context) : Dialog(context, R.style.DialogBackgroundStyle) {

    /**
     * Inflated at construction, so the views exist before onCreate fills them.
     */
    private val binding = TourDialogBinding.inflate(layoutInflater)

    var heading = ""
    var dialogMessage = ""
    var firstButtonText = ""
    var secondButtonText = ""

    /**
     * The defaults do nothing, so with no listener set a click only dismisses.
     */
    var secondButtonListener: View.OnClickListener = View.OnClickListener { noOpSecondClick(it) }
    var firstButtonListener: View.OnClickListener = View.OnClickListener { noOpFirstClick(it) }

    private fun handleFirstClick(view: View) {
        firstButtonListener.onClick(view)
        dismiss()
    }

    private fun handleSecondClick(view: View) {
        secondButtonListener.onClick(view)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.apply {
            dialogTitle.text = heading
            dialogMessage.text = this@TourDialog.dialogMessage
            // The positive button shows secondButtonText and runs the second listener; the
            // negative button shows firstButtonText and runs the first.
            positiveButton.text = secondButtonText
            negativeButton.text = firstButtonText

            negativeButton.setOnClickListener { view: View -> handleFirstClick(view) }
            positiveButton.setOnClickListener { view: View -> handleSecondClick(view) }

            // Only an empty message hides the view; a message of spaces stays visible.
            dialogMessage.visibility = if(this@TourDialog.dialogMessage.isEmpty() && this@TourDialog.dialogMessage.isBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun noOpSecondClick(view: View) = Unit
    private fun noOpFirstClick(view: View) = Unit
}
