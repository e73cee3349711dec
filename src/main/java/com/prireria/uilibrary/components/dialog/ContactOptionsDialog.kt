/*
 * Shows a dialog with a title bar, an avatar and a list of options. onCreate sets up the title
 * bar, the avatar and the list's layout, and a tap anywhere on the root runs the haptic listener's
 * click and then dismisses. The binding, title and avatar must be in place before the dialog is
 * created.
 */
package com.prireria.uilibrary.components.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.ContactDialogOptionsBinding
import com.prireria.uilibrary.tools.PhotoUtils
import com.prireria.uilibrary.views.ViewHapticFeedbackListener

class ContactOptionsDialog protected constructor() : Dialog(null) {
    private var title: String? = null
    private var avatar: Bitmap? = null
    private var binding: ContactDialogOptionsBinding? = null

    /**
     * A given bitmap is shown cut to a circle; with no bitmap the avatar drawable is shown
     * instead.
     */
    private fun showAvatar(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding!!.imageView.setImageBitmap(PhotoUtils.circularBitmap(context, bitmap))
        } else {
            binding!!.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.avatar
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be non-null here; the !! throws otherwise.
        binding!!.let {
            setContentView(it.root)
            // A null title shows as an empty string.
            it.actionBar.setTitleWithColor(title.orEmpty(), R.color.color_option_text)
            it.actionBar.setActionBarBackground(R.color.white)
            it.root.setOnClickListener(object : ViewHapticFeedbackListener() {
                override fun onClick(v: View) {
                    super.onClick(v)
                    dismiss()
                }
            })
            showAvatar(avatar)
            it.optionRecycler.setHasFixedSize(true)
            it.optionRecycler.layoutManager = LinearLayoutManager(context)
        }
    }
}
