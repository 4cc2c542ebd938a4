/*
 * Maps the comment options menu to actions on one comment. Opening the reply dialog goes through
 * the post detail activity. Delete asks for confirmation first and hands the confirmed action to
 * CommentActionHandler. Report opens an input popup, and only for comments not yet reported.
 */
package com.quavoro.community.ui.post

import android.content.Context
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.ui.dialog.ReplyOptionDialog
import com.quavoro.community.util.showInputPopup

class CommentOptionCallback(
    private val activity: PostDetailActivity,
    private val model: CommentModel,
    private val context: Context
) :
    ReplyOptionDialog.OperationClickCallBack {

    /**
     * Opens the reply dialog aimed at this comment with no cached request, so the input starts
     * empty and the hint names the comment's author.
     */
    override fun onCopy() {
        activity.showReplyDialog(model, null)
    }

    override fun onDelete() {
        // Nothing is deleted here; the deletion only runs when the primary button's
        // CommentActionHandler fires.
        TipsCommonDialog(context).apply {
            setTitleText("确定删除此评论吗？")
            setCancelButton("取消", null)
            setPrimaryButton("确定", listener = CommentActionHandler(activity, model))
            show()
        }
    }

    override fun onReport() {
        // A comment already reported gets no popup, so tapping report again does nothing.
        if(!model.isReport){
            activity.showInputPopup(CommentActionHandler(model, activity))
        }
    }

}
