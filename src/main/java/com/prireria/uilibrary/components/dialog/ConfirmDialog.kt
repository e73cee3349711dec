/*
 * Shows a confirm dialog built from text fields and two click listeners, which onCreate copies
 * into the inflated layout once, so callers set them before the first show. A button click runs
 * its listener and then dismisses the dialog. Turning cancelability off also switches the dialog
 * to one button: onCreate then hides the negative button and widens the positive one.
 */
package com.prireria.uilibrary.components.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.ConfirmDialogBinding

class ConfirmDialog(context: Context) : Dialog(context, R.style.DialogBackgroundStyle) {

    private val binding: ConfirmDialogBinding = ConfirmDialogBinding.inflate(layoutInflater)

    var dialogTitle = ""
    var dialogMessage: CharSequence = ""
    var confirmText = ""
    var cancelText = ""
    var twoButtons = true

    /**
     * The defaults do nothing, so with no listener set a click only dismisses.
     */
    var cancelListener: View.OnClickListener = View.OnClickListener { noOpCancelClick(it) }
    var confirmListener: View.OnClickListener = View.OnClickListener { noOpConfirmClick(it) }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing.
     */
    private fun handleConfirmClick(view: View) {
        confirmListener.onClick(view)
        dismiss()
    }

    private fun handleCancelClick(view: View) {
        cancelListener.onClick(view)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.apply {
            dialogTitle.text = this@ConfirmDialog.dialogTitle
            dialogMessage.text = this@ConfirmDialog.dialogMessage
            // The negative button shows confirmText and takes the confirm path; the positive
            // button shows cancelText and takes the cancel path.
            negativeButton.text = confirmText
            positiveButton.text = cancelText

            negativeButton.setOnClickListener { view: View -> handleConfirmClick(view) }
            positiveButton.setOnClickListener { view: View -> handleCancelClick(view) }

            // Only an empty message hides the view; a message of spaces is not empty, so it stays
            // visible.
            dialogMessage.visibility = if(this@ConfirmDialog.dialogMessage.isEmpty() && this@ConfirmDialog.dialogMessage.isBlank()) View.GONE else View.VISIBLE

            // Single-button mode: hide the negative button and stretch the positive one
            if (!twoButtons) {
                // New params replace the layout's own, so any weight the button had is dropped and
                // only the side margins from the dimension are kept.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.primary_button_height).toInt()
                )
                val margins = context.resources.getDimension(R.dimen.confirm_button_margin).toInt()
                params.setMargins(margins, 0, margins, 0)
                positiveButton.layoutParams = params
                negativeButton.visibility = View.GONE
            }
        }
    }

    /**
     * This has to be called before the first show to change the button count, because twoButtons
     * is read only in onCreate.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        twoButtons = cancelable
    }

    private fun noOpCancelClick(view: View) = Unit
        private fun noOpConfirmClick(view: View) = Unit
}
