package com.quavoro.community.ui.comment

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.community.util.showInputPopup

class CommentOptionCallback(
    private val model: CommentDetailModel,
    private val activity: CommentDetailActivity,
) : PostDetailOptionDialog.OperationClickCallBack {

    /**
     * Opens a reply aimed at the comment itself, with no target reply and no draft.
     */
    override fun onCopy() {
        activity.showReplyDialog()
    }

    override fun onPin() {
    }

    override fun onHide() {
    }

    override fun onReport() {
        // An already-reported comment does nothing, and no popup is shown.
        if (!model.isReport) {
            showInputPopup(activity) { content ->
                activity.viewModel.reportComment(model, content)
            }
        }
    }

    override fun onDelete() {
        val dialog = TipsCommonDialog(activity)
        dialog.setMessage("确定删除此评论吗")
        dialog.setNegativeButton("取消", null)
        dialog.setPositiveButton("确定") {
            // Deletes by the activity's uuid. deleteResultObserver then closes the page on
            // success.
            activity.viewModel.deleteComment(activity.commentUuid)
        }
        dialog.show()
    }
}
