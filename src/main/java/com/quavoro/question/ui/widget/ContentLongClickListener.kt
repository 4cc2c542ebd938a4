/*
 * Long-press handler that copies text to the clipboard and shows a toast. Depending on mode, the
 * text comes from a ReviewTextView's copyContent or from an AnswerDetailModel's content.
 */
package com.quavoro.question.ui.widget

import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.utils.Utils

/**
 * target's type depends on mode: ReviewTextView for 0, AnswerDetailModel otherwise. A mismatch
 * throws ClassCastException. (The resume-message branch is ResumeMsgLongClickListener.)
 */
class ContentLongClickListener(private val target: Any, private val mode: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                (target as ReviewTextView).copyContent.let {
                    // An empty copyContent copies nothing and shows no toast.
                    if (it.isNotEmpty()) {
                        Utils.copyToClipboard(it)
                        target.context.showToast("复制成功")
                    }
                }
            }
            else -> {
                Utils.copyToClipboard((target as AnswerDetailModel).content)
                view.context.showToast("复制成功")
            }
        }
        // Returning true consumes the long click in every mode, even when nothing was copied.
        return true
    }
}
