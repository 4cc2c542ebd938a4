/*
 * A focus listener that shows a length-limit hint while its input field has focus. On focus loss
 * it sets the hint to INVISIBLE rather than GONE, so the hint keeps its space and the layout does
 * not shift.
 */
package com.quavoro.tv.ui.playback.dialog

import android.view.View

// mode 0 toggles the name limit hint, any other mode the e-mail limit hint
class InputLimitFocusListener(
    val popupView: CompletePersonInfoPopupView,
    val mode: Int,
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                popupView.binding.run {
                    tvInputNameLimit.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                }
            }

            else -> {
                popupView.binding.run {
                    tvInputEmailLimit.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}
