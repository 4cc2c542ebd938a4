/*
 * Acts as a LiveData observer function whose behavior is chosen by branch: 0 posts input through
 * the fragment's CommentOpVM, 1 handles submission status, and any other value copies a
 * button-state Pair into CommentDataVM.btnState.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.question.utils.SPUtils

class CommentOpHandler(val fragment: CommentOpFragment<*>, val branch: Int) : (Any?) -> Unit {
    override fun invoke(content: Any?) {
        when (branch) {
            0 -> {
                val postInfo = content as InputDialog.PostInputInfo
                fragment.commentOpVM.postReviewInfo(postInfo)
            }

            1 -> {
                // Null returns before touching the dialog; a non-null, non-Boolean value throws
                // ClassCastException.
                val submitting = content as Boolean? ?: return
                // 同步到弹窗 loading 状态
                fragment.inputDialog?.setLoading(submitting)
                if (submitting) {
                    // 提交成功：删除缓存、清空 pending、恢复按钮
                    when (val t = fragment.pendingInputInfo) {
                        is InputDialog.PostInputInfo.Reply -> {
                            SPUtils.ReviewCache.removeContent(fragment.questionId, t.toUserId, t.replyId)
                        }

                        else -> {
                            // Example: a Reply with toUserId 5 and replyId 9 removes the entry for
                            // (questionId, 5, 9); any other or null pending info removes
                            // (questionId, 0, 0).
                            SPUtils.ReviewCache.removeContent(fragment.questionId, 0, 0)
                        }
                    }

                    fragment.pendingInputInfo = null
                    fragment.commentDataVM.btnState.value =
                        Pair(ShapeLoadingBtn.BtnState.NORMAL, "")
                    fragment.onSubmitComplete()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val pair = content as Pair<ShapeLoadingBtn.BtnState?, String?>
                // 更新按钮状态
                fragment.commentDataVM.btnState.value = pair
            }
        }
    }
}
