/*
 * Switches a name label between two looks: setVip(true) sets the activated state and the
 * color_EAEBFF text color, while setVip(false) clears activated and uses white.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.activity.R
import com.quavoro.ktutils.core.toColor

class MineNameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    fun setVip(value: Boolean) {
        if(value) {
            isActivated = true
            setTextColor(R.color.color_EAEBFF.toColor(this))
        } else {
            isActivated = false
            setTextColor(R.color.white.toColor(this))
        }
    }
}
