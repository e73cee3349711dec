/*
 * Holds one option row's data, which OptionsAdapter binds and whose action it calls on tap.
 */
package com.prireria.uilibrary.components.options

import android.graphics.drawable.Drawable

class OptionModel {
    var position = -1
    var icon: Drawable? = null
    /**
     * title and action are lateinit and must be set before the row is bound or tapped.
     */
    lateinit var title: String
    /**
     * Only this class can set these, so callers always see an empty string.
     */
    var subtitle = ""
        private set
    var description = ""
        private set
    lateinit var action: IOnOptionClicked
    var visible = true
    var isEnabled = true

    enum class OptionModelPositionEnum(private val position: Int) {
        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4),
        FIFTH(5),
        SIXTH(6),
        SEVENTH(7);
    }
}
