/*
 * Maps the post options menu to actions on the loaded post. Collect and report events are logged
 * through DAHelper before or alongside their action. Delete shows a confirmation dialog whose
 * primary button goes to the activity's event handler. Share and report use PostActionHandler for
 * their follow-up actions.
 */
package com.quavoro.community.ui.post

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.community.util.showCommunityShareDialog
import com.quavoro.community.util.showInputPopup
import com.quavoro.dalibrary.DAHelper

class PostOptionCallback(private val model: PostDetailModel, private val activity: PostDetailActivity) :
    PostDetailOptionDialog.OperationClickCallBack {


    override fun onPin() {
        // The current collect flag picks which request runs, so each tap toggles the state. Both
        // paths log the same event.
        if(model.isCollect) {
            activity.viewModel.cancelCollect(activity.postUuid)
        }else {
            activity.viewModel.addCollect(activity.postUuid)
        }

        DAHelper.addEvent("dtxq", "bbs", "sxs_1000105", extValue1 = "收藏")


    }

    override fun onCopy() {

    }

    override fun onHide() {
        // Logs the share event before the dialog opens. The post text and id are passed as share
        // content, with PostActionHandler for actions taken from the dialog.
        DAHelper.addEvent("dtxq", "share", "sxs_1000088", model.puuid)
        activity.showCommunityShareDialog(
            model.puuid,
            model.cont,
            "dtxq",
            model.puuid,
            PostDetailEventHandler(activity, 19),
            PostActionHandler(model, activity)
        )
    }

    override fun onDelete() {
        // Confirming deletion goes to the activity's shared event handler, and cancel only closes
        // the dialog.
        TipsCommonDialog(activity).apply {
            setTitleText("确定删除此动态吗？")
            setCancelButton("取消", null)
            setPrimaryButton("确定", listener = PostDetailEventHandler(activity, 18))
        }.show()

    }

    override fun onReport() {
        // An already reported post neither logs nor opens the report popup.
        if(!model.isReport){
            DAHelper.addEvent("dtxq", "bbs", "sxs_1000105", extValue1 = "投诉")


            activity.showInputPopup(PostActionHandler(model, activity, 0))
        }

    }

}
