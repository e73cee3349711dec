package com.prireria.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A one-line title that shrinks its text to fit its width.
 */
class AutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        maxLines = 1
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
