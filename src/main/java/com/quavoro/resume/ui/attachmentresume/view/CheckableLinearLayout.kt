/*
 * A LinearLayout that implements Checkable and reports its checked flag as the android
 * state_checked drawable state. Selector backgrounds on it can then follow setChecked and toggle.
 */
package com.quavoro.resume.ui.attachmentresume.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {
    private var checked: Boolean = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // The layout only refreshes when the value actually changes. refreshDrawableState calls
        // onCreateDrawableState below again, which adds or drops the checked state.
        if (this.checked != checked) {
            this.checked = checked
            this.refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // This reserves one extra slot so that mergeDrawableStates has room to append
        // state_checked.
        val drawableStates: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableStates, CHECKED_STATE_SET)
        }
        return drawableStates
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
