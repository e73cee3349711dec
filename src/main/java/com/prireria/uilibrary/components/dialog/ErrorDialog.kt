/*
 * Shows an error message with a single button, and that button only dismisses the dialog. The
 * binding must be set before creation; the message and button label are read once in onCreate.
 */
package com.prireria.uilibrary.components.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.prireria.uilibrary.databinding.ErrorDialogBinding

class ErrorDialog protected constructor() : Dialog(null) {
    private var message: String? = null
    private var buttonText: String? = null
    private var binding: ErrorDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when binding is null, which makes the later safe calls always reach the
        // views.
        setContentView(binding!!.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A null message or label shows as empty text.
        binding?.textView?.text = message
        binding?.button?.text = buttonText
        binding?.button?.setOnClickListener { view: View ->
            handleDismissClick(view)
        }
    }

    private fun handleDismissClick(view: View) {
        dismiss()
    }
}
