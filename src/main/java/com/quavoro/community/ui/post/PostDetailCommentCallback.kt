package com.quavoro.community.ui.post

import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.ui.comment.CommentDetailActivity

class PostDetailCommentCallback(private val activity: PostDetailActivity) :
    CommentAdapter.OnOperationCallBack {

    override fun onItemClick(item: CommentModel) {
        // Launched through detailLauncher so the detail screen's result returns to this activity.
        CommentDetailActivity.start(activity, item.cuuid, activity.detailLauncher)
    }

}
