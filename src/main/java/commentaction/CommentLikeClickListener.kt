/*
 * Handles a tap on a comment's like icon and acts only while the like animation's progress is
 * below 1. If replies are allowed, it sends a private reply to the comment with fixed content and
 * logs an event. Otherwise it scrolls the letter detail to this row. In both cases it then
 * attaches animator listeners and starts playback.
 */
package commentaction

import android.view.View

import app.intent.AnimatorUpdateHandler

import com.quavoro.community.databinding.CommunityItemCommetContentBinding
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragment
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentLikeAnimatorListener
import com.quavoro.dalibrary.DAHelper

import app.clicklistener.ClickDispatcher

class CommentLikeClickListener(
    val contentVh: CommentAdapter.CommentContentVH, val binding: CommunityItemCommetContentBinding,
    val content: CommentAdapter.InterContent, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only react while the like animation has not finished yet
        if (contentVh.binding.likeAnimation.progress != 1f) {
            binding.likeIcon.isClickable = false
            // result is true whenever owner is non-null and null otherwise, so the animation runs
            // whether a reply was sent or the list was scrolled.
            val result = contentVh.owner?.let {
                // Despite its name, userId holds info.id, the comment's id, which becomes the
                // request's replyId.
                val userId = content.info.id
                val userName = content.info.name

                val liteApiCallback = ClickDispatcher(26, binding, contentVh)

                it.fragment.let { detail ->
                    if (detail.fragmentVM.checkCanReply()) {
                        val request = PrivateReplyRequest(
                            itemId = detail.letterId,
                            replyType = 2,
                            replyId = userId,
                            index = 0L,
                            replyContent = "[/thanks]"
                        )
                        // The reply and the analytics event both use detail.letterId as the item.
                        // The callback gets the binding and the holder.
                        detail.fragmentVM.sendPrivateReply(userName, request, liteApiCallback)
                        DAHelper.addRecommendEvent(detail.pageName, "bbs", "bbs_1000009", detail.letterId.toString())
                    } else {
                        LetterDetailFragment.scrollToItem(detail, position)
                    }
                }
                true
            }
            // A null owner skips the animation setup, and the icon stays unclickable.
            if (result == true) {
                binding.likeIcon.isClickable = false
                contentVh.binding.likeAnimation.addAnimatorUpdateListener(AnimatorUpdateHandler(contentVh, 12))
                contentVh.binding.likeAnimation.addAnimatorListener(
                    CommentLikeAnimatorListener(contentVh)
                )
                // Playback is skipped when the holder reports it is already animating, but the
                // listeners above are still added.
                if (!contentVh.isAnimating) contentVh.binding.likeAnimation.playAnimation()
            }
        }
    }
}
