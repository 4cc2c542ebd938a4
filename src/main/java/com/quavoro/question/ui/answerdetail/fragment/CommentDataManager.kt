/*
 * Holds the latest-comment list for one answer. loadData fetches it from questionApi, reports the
 * comment and reply counts through latestCountCallback, and hands the list to setComments.
 * setComments reshapes each comment's replies, replaces items and calls notifyDataChanged. Praise
 * results from the shared view model rewrite the matching item in place, while deletions are
 * ignored.
 */
package com.quavoro.question.ui.answerdetail.fragment

import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.base.DataManagerBase
import com.quavoro.question.ui.answerdetail.comment.base.LocalReviewCreator
import com.quavoro.question.utils.adjustNumberText

/**
 * 最新评价的数据管理
 * @param answerId 获取最新评论的答案id
 */
class CommentDataManager(
    private val answerId: Long,
    viewModel: CommentDataVM,
) : DataManagerBase<CommentModel>(answerId,viewModel) {

    /**
     * Receives the (commentNum, replyNum) pair on each load, with both sides null when the
     * response has no data.
     */
    var latestCountCallback: AnswerDetailCallback? = null

    private val reviewCreatorLazy: Lazy<LocalReviewCreator> = lazy(LazyThreadSafetyMode.NONE) {
        LocalReviewCreator()
    }

    override fun onPraiseChanged(praiseInfo: CommentDataVM.PraiseInfo) {
        // Only praise events of type 5 are handled, and other types leave the list and its
        // notification untouched.
        if (praiseInfo.type == 5) {
            val index = items.indexOfFirst { it.id == praiseInfo.targetId }
            if (index in items.indices) {
                items[index].let {
                    // On failure the count and flag are kept, so the item is rewritten unchanged.
                    // On success the flag flips and the count text is adjusted from the old state
                    // to the new one.
                    val praiseNum = if (praiseInfo.success) {
                        it.praiseNum.adjustNumberText(
                            it.isPraise,
                            !it.isPraise
                        )
                    } else {
                        it.praiseNum
                    }
                    val praised = if (praiseInfo.success) {
                        !it.isPraise
                    } else {
                        it.isPraise
                    }
                    items.replaceAt(
                        index,
                        it.copy(isPraise = praised, praiseNum = praiseNum)
                    )
                }
            }
            notifyDataChanged()
        }
    }

    override fun onItemDeleted(deleteItemInfo: CommentDataVM.DeleteItemInfo) {
        // DO NOTHING
    }

    /**
     * 加载最新评论的值
     */
    suspend fun loadData() {
        val response = questionApi.getLatestComments(answerId)
        response.data.let { commentModel ->
            latestCountCallback?.invoke(commentModel?.commentNum to commentModel?.replyNum)
            setComments(commentModel?.commentsInfo ?: emptyList())
        }
    }

    /**
     * 设置最新评论的列表
     * 对楼层回复进行预处理
     */
    fun setComments(comments: List<CommentModel>) {
        comments.map { parentComment ->
            parentComment.replyInfo?.let {
                val total = it.total
                val commentId = parentComment.id
                when {
                    // 首条回复的id为-111时不再重新合成
                    total > 1 && it.items.first().id != -111L -> {
                        it.items.clear()
                        // 本地合成一个回复数、回复条数的占位item
                        val local = LocalReviewCreator.createLocalReply(total, commentId)
                        it.items.add(local)
                    }
                    // 全部当前评论相关的二级id为当前的评论id
                    else -> it.items.map { sub ->
                        sub.commentsId = commentId
                    }
                }
            }
            parentComment
        }.also {
            // The list is replaced wholesale, so each call drops whatever was shown before.
            items.clear()
            items.addAll(it)
            notifyDataChanged()
        }
    }

    override fun updateData(data: Any?, loadMore: Boolean) {
    }
}
