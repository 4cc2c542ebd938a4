/*
 * Turns a click on one comment row into the action picked by actionType when the handler is built.
 * Each branch reads the comment at the holder's adapter position at click time and does nothing if
 * the adapter returns null. It then opens the options dialog, opens the author's page, toggles the
 * like, or passes the comment to the listener.
 */
package com.quavoro.community.ui.post

import android.view.View

import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.dalibrary.DAHelper

class CommentClickHandler(
    private val adapter: CommentAdapter,
    private val holder: CommentAdapter.CommentHolder,
    private val actionType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                (adapter.getItem(holder.bindingAdapterPosition))?.let {
                    with(adapter.activityListener) {
                        activity.showCommentOptionDialog(it)
                    }
                }
            }

            1 -> {
                (adapter.getItem(holder.bindingAdapterPosition))?.let {
                    if (!it.anonymous)
                        CommunityHomepageActivity.start(view.context, it.userUuid)
                }
            }

            2 -> {
                (adapter.getItem(holder.bindingAdapterPosition))?.let {
                    with(adapter.activityListener) {
                        // Reads the flag once so the request is the opposite of the state shown: a
                        // liked comment is unliked, and any other comment is liked.
                        val state = it.isLike
                        activity.run {
                            if (state)
                                viewModel.unlike("comment", it.cuuid)
                            else viewModel.like("comment", it.cuuid)
                        }

                        DAHelper.trackEvent(
                            prePage = "dtxq",
                            curPage = "bbs",
                            eventCode = "sxs_1000102"
                        )
                    }
                }
            }

            else -> {
                (adapter.getItem(holder.bindingAdapterPosition))?.let {
                    with(adapter.activityListener) {
                        // Plain clicks reach the listener only when the comment's follower list is
                        // empty.
                        if (it.follower.isEmpty())
                            onCommentClick(it)
                    }
                }
            }
        }
    }
}
