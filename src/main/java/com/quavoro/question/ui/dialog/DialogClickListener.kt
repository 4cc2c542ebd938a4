/*
 * Click handler whose actionId decides how target and extra are cast. Action 0 reads a trimmed
 * nickname from a profile binding and passes it to a CompleteUserNameDialog. Any other action
 * submits the trimmed text from an InputDialog.
 */
package com.quavoro.question.ui.dialog

import android.view.View
import com.quavoro.question.databinding.QaIncludeCompleteUserInfoBinding
import com.quavoro.question.ui.widget.ShapeLoadingBtn

class DialogClickListener(
    private val actionId: Int,
    private val target: Any?,
    private val extra: Any?
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionId) {
            0 -> {
                val binding = target as QaIncludeCompleteUserInfoBinding
                val nickName = binding.editText.text?.trim()
                // Input that is empty after trimming is ignored, and nothing else happens.
                if (!nickName.isNullOrEmpty()) {
                    val dialog = extra as CompleteUserNameDialog
                    dialog.modifyNickName(nickName.toString())
                }
            }
            else -> {
                val dialog = target as InputDialog
                val inputInfo = dialog.inputInfo
                val content = dialog.binding.inputLayout.editText.text?.trim().toString()
                if (content.isNotEmpty()) {
                    // The text is stored on inputInfo first, because inputInfo is the value handed
                    // to the extra callback.
                    inputInfo.content = content
                    val binding = dialog.binding
                    // The button is set to LOADING and the field is disabled before either
                    // callback runs, so the text is locked while the submission is handled.
                    binding.inputLayout.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                    binding.inputLayout.editText.isEnabled = false
                    dialog.resultCallback?.invoke(ShapeLoadingBtn.BtnState.LOADING to content)
                    (extra as (InputDialog.PostInputInfo) -> Unit).invoke(inputInfo)
                }
            }
        }
    }

}
