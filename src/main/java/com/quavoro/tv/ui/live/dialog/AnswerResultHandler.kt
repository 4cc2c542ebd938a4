package com.quavoro.tv.ui.live.dialog

import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.IMAnswerMessage

/**
 * An answered single choice question: `first` is the option handler and `second` the dialog.
 * Split out of the merged handler resume.ui.detail.fragment.ExperienceEditHandler (its branch for
 * any type outside 0..6).
 */
class AnswerResultHandler(
    private val first: Any?,
    private val second: Any?
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val option = p1 as IMAnswerMessage.Option
        // action is forwarded to the option handler unchanged; isCorrect only chooses the
        // toast text.
        val action = p2 as Int
        val isCorrect = p3 as Boolean
        val dialog = second as AnswerSingleChoiceDialog
        (first as (Any?, Any?, Any?) -> Unit).invoke(dialog.answerId, option, action)
        if (isCorrect) {
            dialog.context.showToast("回答正确")
        } else {
            dialog.context.showToast("回答错误")
        }
        // Dismissal runs 3000 ms later on the dialog's handler, so the answered dialog
        // stays visible after the toast.
        dialog.handler.postDelayed({
            dialog.dismiss()
        }, 3000L)
    }
}
