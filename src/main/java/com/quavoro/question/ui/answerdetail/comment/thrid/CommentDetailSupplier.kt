/*
 * Builds the objects and values that CommentDetailFragment needs, with kind choosing which one.
 * The kinds cover argument lookups, a view-model reset, the comment adapter, the load-more
 * controller and the view-model factory.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController

class CommentDetailSupplier(
    private val fragment: CommentDetailFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // An absent arguments bundle and an absent key both give an empty string.
            0 -> fragment.arguments?.getString("key_comment_type", "") ?: ""
            1 -> {
                fragment.getViewModel().resetLiveData()
                Unit
            }
            2 -> {
                // Bundle.getLong returns 0 for an absent key. The id is saved on the fragment as
                // well as returned.
                val replyCommentId = fragment.arguments?.getLong("key_reply_comment_id") ?: 0L
                fragment.currentReplyCommentId = replyCommentId
                replyCommentId
            }
            3 -> CommentListAdapter().apply {
                // The fragment itself receives every item click from the adapter.
                mReviewItemClickListener = fragment
            }
            4 -> {
                val config = ListAdapterLoadMoreController.Builder(fragment.adapter).config
                // A preloadCount of 3 starts loading before the last item is reached.
                config.preloadCount = 3
                val loadMore = CommentDetailSupplier(fragment, 1)
                // Each load-more request runs the kind-1 branch, which resets the view model's
                // live data.
                config.onLoadMore = { loadMore() }
                ListAdapterLoadMoreController(config)
            }
            else -> CommentDetailVM.factory(
                fragment.getQuestionIdFromArgs(),
                fragment.getQuestionId(),
                fragment.commentType,
                fragment.replyCommentId,
                fragment.getCommentDataVM()
            )
        }
    }
}
