/*
 * Enter in the title field hides sv, moves focus to the content editor with the cursor at its end,
 * and consumes the key, while other keys pass through.
 */
package com.quavoro.question.ui.question

import android.view.KeyEvent
import android.view.View

class TitleEnterKeyListener(
    private val activity: QuestionActivity,
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var consume = false
        // Only keyCode is checked, so both the down and up events of one press run this block.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            consume = true
            with(activity) {
                viewBinding.sv.visibility = View.GONE
                viewBinding.editContent.requestFocus()
                viewBinding.editContent.setSelection(viewBinding.editContent.length())
            }
        }
        return consume
    }
}
