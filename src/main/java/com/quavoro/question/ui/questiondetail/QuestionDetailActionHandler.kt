/*
 * Runs the answer actions of the question detail screen, with the type choosing the step. Types 0
 * and 1 first go through CompleteUserNameDialog.showIfNeeded. Type 2 receives that dialog's
 * Boolean result and opens the answer editor. Type 3, set by the secondary constructor, submits
 * the answer text. Each step creates a new handler for the next one, so the flow runs 0, 2, 3
 * through the editor, or 1, 3 directly.
 */
package com.quavoro.question.ui.questiondetail

import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.databinding.QaActivityQuestionDetailBinding
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.questiondetail.dialog.AnswerInputDialog
import com.quavoro.question.ui.widget.ShapeLoadingBtn

class QuestionDetailActionHandler(
    private val activity: QuestionDetailActivity,
    private val binding: QaActivityQuestionDetailBinding,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * A handler built this way expects invoke to receive the answer as a String.
     */
    constructor(binding: QaActivityQuestionDetailBinding, activity: QuestionDetailActivity) : this(activity, binding, 3)

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // 提交中时不再响应
                if (!activity.viewBinding.bottomInput.submitButton.isLoading()) {
                    CompleteUserNameDialog.showIfNeeded(activity, QuestionDetailActionHandler(activity, binding, 2))
                }
            }
            1 -> {
                val content = activity.viewBinding.bottomInput.hintText.text.toString().trim()
                // An empty draft falls back to clicking the hint text instead of submitting.
                if (content.isEmpty()) {
                    binding.bottomInput.hintText.performClick()
                } else {
                    // The answer is submitted only when the callback receives true.
                    CompleteUserNameDialog.showIfNeeded(activity) { if (it) QuestionDetailActionHandler(binding, activity).invoke(content) }
                }
            }
            2 -> {
                // p1 is the Boolean passed back by CompleteUserNameDialog, and false opens no
                // editor.
                if (p1 as Boolean) {
                    if (activity.answerDialog != null) {
                        activity.answerDialog = null
                    }
                    DAHelper.addEvent("QandA_wtxqy", "QandA", "sxs_1000170")
                    // 回答内容
                    val content = activity.viewBinding.bottomInput.hintText.text.toString().trim()
                    // The editor is prefilled with the trimmed text from the bottom input's hint
                    // field.
                    val dialog = AnswerInputDialog(activity, content)
                    dialog.binding.editorContainer.setOnAnswerContentChangedListener(QuestionDetailCallback(activity, 15))

                    dialog.binding.editorContainer.setOnPublishAnswerListener { answer ->
                        // While the answer is sent the editor cannot be dismissed.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        // Submitting through type 3 sets the loading state and calls writeAnswer.
                        QuestionDetailActionHandler(binding, activity).invoke(answer)
                    }
                    dialog.setOnDismissListener(QuestionDetailDismissListener(activity))
                    dialog.show()
                    // The activity keeps a reference to the open editor.
                    activity.answerDialog = dialog
                }
            }
            else -> {
                val content = p1 as String
                // The loading state is set before the request, and it is the state type 0 checks
                // to ignore repeated taps.
                binding.bottomInput.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                activity.answerViewModel.writeAnswer(content)
            }
        }
    }
}
