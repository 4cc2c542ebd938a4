/*
 * Dialog buttons: cancel only dismisses; checkIt dismisses, then hands info to the listener.
 */
package question.ui.repetition

import com.quavoro.question.ui.question.dialog.RepetitionTipsDialog

fun RepetitionTipsDialog.cancel() {
    dismiss()
}

fun RepetitionTipsDialog.checkIt() {
    dismiss()
    listener.invoke(info)
}
