/*
 * Close actions for the answer input dialog: one hides the keyboard from its editor, the other
 * dismisses the dialog.
 */
package insets

import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.question.ui.questiondetail.dialog.AnswerInputDialog

fun AnswerInputDialog.handClose() {
    hideSoftInputFromView(binding.editorContainer.binding.editText)
}

fun AnswerInputDialog.handleClose() {
    dismiss()
}
