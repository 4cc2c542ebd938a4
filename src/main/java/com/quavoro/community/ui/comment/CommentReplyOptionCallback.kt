/*
 * Handles the options menu of one reply. It answers it, reports it once with typed text, and
 * deletes it by its ruuid after confirmation, all through the activity's view model.
 */
package com.quavoro.community.ui.comment

import com.quavoro.community.model.request.ReportRequest
import android.content.Context
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.response.ReplyModel
import com.quavoro.community.ui.dialog.ReplyOptionDialog
import com.quavoro.community.util.showInputPopup

class CommentReplyOptionCallback(
    private val activity: CommentDetailActivity,
    private val model: ReplyModel,
    private val context: Context,
) : ReplyOptionDialog.OperationClickCallBack {

    override fun onCopy() {
        // Passing the reply makes the dialog target its ruuid and show its name as the hint.
        activity.showReplyDialog(model)
    }

    override fun onReport() {
        if (!model.isReport) {
            activity.showInputPopup { content ->
                activity.viewModel.report(ReportRequest(model.ruuid, content, "reply"))
            }
        }
    }

    override fun onDelete() {
        // The confirmation dialog uses the given context rather than the activity.
        val dialog = TipsCommonDialog(context)
        dialog.setMessage("确定删除此回复吗？")
        dialog.setCancelButton("取消")
        dialog.setPrimaryButton("确定") {
            activity.viewModel.delete("reply", model.ruuid)
        }
        dialog.show()
    }
}
