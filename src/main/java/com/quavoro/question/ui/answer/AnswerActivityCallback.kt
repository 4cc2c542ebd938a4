/*
 * Handles several AnswerActivity events from one function object. The index given to the
 * constructor picks the branch and fixes what type the untyped argument must have, so a mismatched
 * argument throws ClassCastException. Branches read and change the activity's binding, view model
 * and publish button directly, so the activity's views must exist before any callback runs.
 */
package com.quavoro.question.ui.answer

import app.loadstate.UiActionRunnable
import android.os.Build
import android.text.Editable
import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.model.AnswerCacheObject
import com.quavoro.question.model.WriteAnswerResponse
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class AnswerActivityCallback(
    val activity: AnswerActivity,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null cache means there is no saved draft: publish stays disabled and, below
                // API 30 (R), the keyboard is hidden. Otherwise the draft fills the editor and
                // publish is enabled only for non-empty content, so a cached "" leaves it off.
                val cache = p1 as AnswerCacheObject?
                if (cache == null) {
                    activity.btnPub.isEnabled = false
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        activity.binding.keyboardHelper.hideKeyboard()
                    }
                } else {
                    activity.btnPub.isEnabled = cache.content.isNotEmpty()
                    activity.binding.answerEdit.setText(cache.content)
                }

                // Posting queues the runnable on the editor's message queue, so it runs after this
                // callback returns.
                activity.binding.answerEdit.post(UiActionRunnable(activity, 26))
            }

            1 -> {
                p1 as View
                // A null Editable skips the submit entirely.
                val text: Editable? = activity.binding.answerEdit.text
                if (text != null) {
                    activity.viewModel.writeAnswer(text.toString())
                }
            }

            2 -> {
                val response = p1 as WriteAnswerResponse
                activity.showToast("发布成功")
                // Opens the detail screen for the new answer's id before closing this screen.
                AnswerContainerActivity.start(activity, response.answerId)
                activity.finish()
            }

            3 -> {
                p1 as Boolean
                CompleteUserNameDialog(activity).show()
            }

            4 -> {
                p1 as View
                activity.tipsDialog.show()
            }

            else -> {
                p1 as View
                activity.viewModel.saveInputCache(activity.binding.answerEdit.text?.toString().orEmpty())
                activity.finish()
            }
        }
    }
}
