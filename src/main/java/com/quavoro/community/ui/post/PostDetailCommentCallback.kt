/*
 * Handles taps on comment rows. It opens comment details through the activity's result launcher,
 * opens author homepages, and toggles comment likes through the shared ViewModel.
 */
package com.quavoro.community.ui.post

import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.ui.comment.CommentDetailActivity
import com.quavoro.community.ui.mine.CommunityHomepageActivity

class PostDetailCommentCallback(private val activity: PostDetailActivity) :
    CommentAdapter.OnOperationCallBack {

    override fun onCommentClick(position: Int, item: CommentModel) {
        // Uses detailLauncher so changes made on the detail page come back through the activity's
        // result listener.
        CommentDetailActivity.start(activity, item.cuuid, activity.detailLauncher)
    }

    override fun onAvatarClick(position: Int, item: CommentModel) {
        // Anonymous authors have no homepage link.
        if (!item.anonymous) CommunityHomepageActivity.start(activity, item.userUuid)
    }

    override fun onLikeClick(position: Int, item: CommentModel) {
        // The current like state picks unlike or like, both with the "comment" target type.
        if (item.isLike) activity.viewModel.cancelLike("comment", item.cuuid)
        else activity.viewModel.addLike("comment", item.cuuid)
    }

    /**
     * The position is ignored by onCommentClick, so passing 0 is harmless.
     */
    override fun onRepliesClick(item: CommentModel) = onCommentClick(0, item)

}
