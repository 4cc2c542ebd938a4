/*
 * Handles the options menu of the comment itself. It opens a reply, reports once with typed text,
 * and deletes after a confirmation dialog, all through the activity's view model.
 */
package com.quavoro.community.ui.comment

import com.quavoro.community.model.request.ReportRequest
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.community.util.showInputPopup

class CommentOptionCallback(
    private val model: CommentDetailModel,
    private val activity: CommentDetailActivity,
) : PostDetailOptionDialog.OperationClickCallBack {

    override fun onCopy() {
        // Opens a fresh reply to the comment, with no reply model or cached request.
        activity.showReplyDialog()
    }

    override fun onPin() {
    }

    override fun onHide() {
    }

    override fun onReport() {
        // A comment already reported skips the input popup, so no second report is sent.
        if (!model.isReport) {
            activity.showInputPopup { content ->
                activity.viewModel.report(ReportRequest(model.cuuid, content, "comment"))
            }
        }
    }

    override fun onDelete() {
        val dialog = TipsCommonDialog(activity)
        dialog.setMessage("确定删除此评论吗")
        dialog.setCancelButton("取消")
        dialog.setPrimaryButton("确定") {
            activity.viewModel.delete("comment", activity.commentUuid)
        }
        dialog.show()
    }
}
