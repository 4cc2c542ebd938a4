/*
 * Handles clicks in the comment header: kind 0 opens the author's homepage unless the comment is
 * anonymous, and any other kind toggles the comment's like through the view model. Both read the
 * adapter's current item and do nothing when it is null. The like result is applied elsewhere, not
 * here.
 */
package com.quavoro.community.ui.comment

import android.view.View
import com.quavoro.community.ui.mine.CommunityHomepageActivity

class CommentHeadClickAction(private val adapter: CommentHeadAdapter, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        // Any argument that is not a `View` throws here, before any branch runs.
        view as View
        when (kind) {
            0 -> run {//用户点击
                adapter.item?.let {
                    if (!it.anonymous) {
                        val callback = adapter.callback
                        CommunityHomepageActivity.start(callback.activity, it.userUuid)
                    }
                }
                Unit
            }

            else -> run {
                adapter.item?.let {//点赞
                    val callback = adapter.callback
                    val isLike = it.isLike
                    if (isLike) {
                        callback.activity.viewModel.cancelLike("comment", it.cuuid)
                    } else {
                        callback.activity.viewModel.addLike("comment", it.cuuid)
                    }
                }
            }
        }
        return Unit
    }
}
