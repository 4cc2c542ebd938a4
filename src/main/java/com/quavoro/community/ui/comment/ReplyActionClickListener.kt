/*
 * Handles clicks on the parts of a reply row, choosing the behaviour by the action code the
 * adapter passes in. 0 toggles the like, 1 opens the option dialog, and any other value opens the
 * poster's homepage. Each branch looks up the item at the holder's current position when the click
 * happens, and returns quietly if there is none.
 */
package com.quavoro.community.ui.comment

import android.view.View
import com.quavoro.community.ui.dialog.ReplyOptionDialog
import com.quavoro.community.ui.mine.CommunityHomepageActivity

class ReplyActionClickListener(
    private val holder: ReplyHolder,
    private val adapter: ReplyAdapter,
    private val action: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (action) {
            0 -> { // 点赞
                // The position is read at click time rather than stored when the listener is
                // created, because the holder is reused for different rows.
                val position = holder.bindingAdapterPosition
                val item = adapter.getItem(position) ?: return
                val activity = adapter.callback.activity
                // The current flag picks the request: a liked reply gets cancelLike, an unliked
                // one gets addLike, both typed "reply" and keyed by ruuid.
                if (item.isLike) {
                    activity.viewModel.cancelLike("reply", item.ruuid)
                } else {
                    activity.viewModel.addLike("reply", item.ruuid)
                }
            }

            1 -> { // 更多
                val position = holder.bindingAdapterPosition
                val item = adapter.getItem(position) ?: return
                val listener = adapter.callback
                val activity = listener.activity
                ReplyOptionDialog(activity)
                    .apply {
                        // The title shows whether this reply has already been reported.
                        binding.titleText.text = if (item.isReport) "已举报" else "举报"
                        setFirstOptionVisible(item.owner.not())
                        setLikeIcon(item.owner.not())
                        setSecondOptionVisible(item.owner)
                        setLikeIcon(item.isReport)
                        callback = CommentReplyOptionCallback(activity, item, activity)
                    }
                    .show()
            }

            else -> {
                val position = holder.bindingAdapterPosition
                val item = adapter.getItem(position) ?: return
                val listener = adapter.callback
                // 匿名用户不跳转主页
                if (item.anonymous) {
                    return
                }
                CommunityHomepageActivity.start(
                    listener.activity,
                    item.userUuid,
                )
            }
        }
    }
}
