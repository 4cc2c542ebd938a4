/*
 * Loads pages of comments for one answer from questionApi, puts a highlighted comment first, and
 * keeps each comment's nested reply preview in step with posted replies, likes, deletions and
 * reply-count updates that arrive through the overridden callbacks. Every path edits the inherited
 * items list and then calls notifyDataChanged so observers see the result. Comments and their
 * ReplyInfo are replaced through copy, with the reply list first copied into a new list before it
 * is edited. Throughout, a reply entry with id -111 is treated as the local placeholder for
 * replies that are not listed, and LocalReviewCreator.createLocalReply supplies a fresh one from a
 * total and a comment id. loadData is a suspend function and carries the paging cursor in
 * filterText from one call to the next.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.model.ReplyInfo
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.base.DataManagerBase
import com.quavoro.question.ui.answerdetail.comment.base.LocalReviewCreator
import com.quavoro.question.utils.adjustNumberText
import kotlin.math.abs

/**
 * <pre>
 *     desc : 评论数据管理类
 * </pre>
 */
class CommentDataManager(
    private val questionId: Long,
    private val answerId: Long,
    private val sortType: String,
    private var highlightCommentId: Long,
    commentDataVM: CommentDataVM
) : DataManagerBase<CommentModel>(answerId, commentDataVM) {

    private val localReviewCreator by lazy(LazyThreadSafetyMode.NONE) { LocalReviewCreator() }

    /**
     * Requests ten comments, using filterText as the cursor and highlightCommentId as the comment
     * to highlight, then appends the processed page to items; each call continues from the cursor
     * the previous response stored.
     */
    suspend fun loadData() {
        questionApi.getCommentsList(
            questionId = questionId,
            answerId = answerId,
            type = sortType,
            next = filterText,
            limit = 10,
            commentsId = highlightCommentId
        ).data?.apply {
            // The error flag is only reported through mDataStateIsError; the rest of the page is
            // still processed below.
            if (isError) {
                mDataStateIsError.invoke(8)
            }
            // Stores the server cursor so the next loadData call asks for the following page.
            filterText = next
            items?.let {

                //更新回复总数
                val total = commentsNum + replyNum
                // The reported count adds comments and replies, e.g. 12 comments and 30 replies
                // report 42 for this answer.
                commentDataVM.updateReplyCount(total, answerId)

                //删除重复的指定评论
                val temp = ArrayList<CommentModel>().apply {
                    // Drops the highlighted comment from the page so it does not appear twice once
                    // specifyComments is put at the front.
                    it.forEach { comments ->
                        if (comments.id != highlightCommentId) {
                            add(comments)
                        }
                    }
                }
                val commentList = ArrayList(temp)
                //指定评论展示到第一个
                val specify = specifyComments
                // Once the highlighted comment has been placed first, the id is reset to 0 so
                // later pages neither request nor filter it; if the server returned none while an
                // id was set, a toast is shown and the id stays set.
                if (specify != null) {
                    commentList.add(0, specify)
                    highlightCommentId = 0
                } else if (highlightCommentId != 0L) {
                    application.showToast("内容不存在")
                }
                // For each comment with reply info: if more than one reply exists and the last
                // listed entry is not the placeholder, the preview becomes a single placeholder
                // carrying the total, e.g. total 5 with two listed replies turns into one
                // placeholder for 5. Otherwise every listed reply gets commentsId set to its
                // parent comment's id, so later lookups by commentsId find the right comment.
                commentList.map { comments ->
                    comments.replyInfo?.let { info ->
                        val reply = info
                        val commentId = comments.id
                        //当评论回复数量大于1，且最后一条不是本地虚拟数据，需要显示本地虚拟数据
                        if (reply.total > 1 && reply.items.last().id != -111L) {
                            reply.items.clear()
                            reply.items.add(
                                LocalReviewCreator.createLocalReply(
                                    reply.total, commentId
                                )
                            )
                        } else {
                            //这里设置回复列表回复正确的评论id
                            comments.replyInfo?.items?.map { model ->
                                model.commentsId = commentId
                            }
                        }
                    }
                }
                // The qualified this is needed because inside apply a bare items would name the
                // response's items, not this manager's list.
                this@CommentDataManager.items.addAll(commentList)
                notifyDataChanged()
            }
        }
    }

    /**
     * A posted CommentModel goes to the top of the list; a FirstReplyModel or ReplyModel updates
     * the comment whose id equals its commentsId. isThird decides whether a FirstReplyModel stays
     * in the preview list or the list is emptied.
     */
    override fun updateData(any: Any?, isThird: Boolean) {
        //发布回复
        when (any) {
            is CommentModel -> {
                //评论
                items.add(0, any)
                notifyDataChanged()
            }

            is FirstReplyModel -> {
                //查找回复所属的评论
                val index = items.indexOfFirst { it.id == any.commentsId }
                // indexOfFirst yields -1 when the parent comment is not loaded, getOrNull(-1) is
                // null, and the update is silently skipped.
                val temp = items.getOrNull(index) ?: return
                //设置三级回复的回复信息
                val info = temp.replyInfo
                // With no reply info yet, the new reply becomes the only entry with a total of 1.
                val infoCopy = if (info == null) {
                    ReplyInfo(
                        items = mutableListOf(any),
                        next = null,
                        total = 1
                    )
                } else {
                    val list = ArrayList(info.items)
                    if (isThird) {
                        //添加在整个回复信息的列表中
                        list.add(0, any)
                    } else {
                        //非三级回复，清空回复列表
                        list.clear()
                    }
                    //回复数目自增1
                    info.copy(items = list, total = info.total.plus(1))
                }
                //回复列表数量少于回复总数时需要添加本地item
                val hasLocal = infoCopy.items.size < infoCopy.total
                // When fewer entries are listed than the total, any old placeholder is removed and
                // a new one is appended, keeping at most one and placing it last. Example: items
                // [A, placeholder], total 3; adding B as a third-level reply gives [B, A,
                // placeholder] with total 4, and since 3 < 4 this becomes [B, A, placeholder(4)].
                // When isThird is false the list is emptied, so the result is just
                // [placeholder(4)].
                if (hasLocal) {
                    //需要添加本地item，移除原来的本地item
                    val removeIndex =
                        infoCopy.items.indexOfFirst { model: FirstReplyModel ->
                            model.id == -111L
                        }
                    if (removeIndex in infoCopy.items.indices) {
                        infoCopy.items.removeAt(removeIndex)
                    }
                    infoCopy.items.add(
                        LocalReviewCreator.createLocalReply(
                            infoCopy.total, any.commentsId
                        )
                    )
                } else if (infoCopy.items.isNotEmpty()) {
                    //不需要本地item，移除原来的本地item
                    val removeIndex: Int =
                        infoCopy.items.indexOfFirst { model: FirstReplyModel ->
                            model.id == -111L
                        }
                    if (removeIndex in infoCopy.items.indices) {
                        infoCopy.items.removeAt(removeIndex)
                    }
                }
                val commentModel =
                    temp.copy(replyInfo = infoCopy)
                // The new model goes into the same slot, so the comment keeps its position.
                items.replaceAt(index, commentModel)
                notifyDataChanged()
            }

            is ReplyModel -> {
                //查找回复所属的评论
                val index = items.indexOfFirst { it.id == any.commentsId }
                val temp = items.getOrNull(index) ?: return
                //设置三级回复的回复信息
                val info = temp.replyInfo
                // The total rises by one and the preview is emptied, so for any positive new total
                // the preview ends as a single placeholder, e.g. total 2 becomes [placeholder(3)].
                // A comment without reply info is left unchanged.
                if (info != null) {
                    //回复数目自增1
                    val infoCopy = info.copy(total = info.total.plus(1), items = ArrayList(info.items))
                    infoCopy.items.clear()
                    //回复列表数量少于回复总数时需要添加本地item
                    val hasLocal = infoCopy.items.size < infoCopy.total
                    if (hasLocal) {
                        //需要添加本地item，移除原来的本地item
                        val removeIndex =
                            infoCopy.items.indexOfFirst { model: FirstReplyModel ->
                                model.id == -111L
                            }
                        if (removeIndex in  infoCopy.items.indices) {
                            infoCopy.items.removeAt(removeIndex)
                        }
                        infoCopy.items.add(
                            LocalReviewCreator.createLocalReply(
                                infoCopy.total, any.commentsId
                            )
                        )
                    } else if (infoCopy.items.isNotEmpty()) {
                        //不需要本地item，移除原来的本地item
                        val removeIndex: Int =
                            infoCopy.items.indexOfFirst { model: FirstReplyModel ->
                                model.id == -111L
                            }
                        if (removeIndex in  infoCopy.items.indices) {
                            infoCopy.items.removeAt(removeIndex)
                        }
                    }
                    val commentModel =
                        temp.copy(replyInfo = infoCopy)
                    items.replaceAt(index, commentModel)
                    notifyDataChanged()
                }
            }
        }
    }

    /**
     * Only events of type 5 are handled. The comment whose id matches targetId flips isPraise and
     * has its count adjusted by adjustNumberText only when the request succeeded; a failed request
     * keeps both values. notifyDataChanged runs for every type-5 event, even when no comment
     * matched.
     */
    override fun onPraiseChanged(praiseInfo: CommentDataVM.PraiseInfo) {
        if (praiseInfo.type == 5) {
            //查找点赞的评论
            val index = items.indexOfFirst { it.id == praiseInfo.targetId }
            if (index in items.indices) {
                val temp = items[index]
                val praiseNum = if (praiseInfo.success) {
                    temp.praiseNum.adjustNumberText(temp.isPraise, !temp.isPraise)
                } else {
                    temp.praiseNum
                }
                val commentModel = temp.copy(
                    isPraise = if (praiseInfo.success) !temp.isPraise else temp.isPraise,
                    praiseNum = praiseNum
                )
                items.replaceAt(index, commentModel)
            }
            notifyDataChanged()
        }
    }

    /**
     * Type 5 removes a top-level comment matching targetId, searching from the end of the list;
     * types 6 and 7 edit the reply info of the comment with commentId; other types are ignored.
     */
    override fun onItemDeleted(deleteItemInfo: CommentDataVM.DeleteItemInfo) {
        val targetId = deleteItemInfo.targetId
        when (deleteItemInfo.type) {
            5 -> {
                //把删除的回复item移除
                items.indexOfLast { item ->
                    item.id == targetId
                }.let {
                    if (it >= 0) {
                        items.removeAt(it)
                        notifyDataChanged()
                    }
                }
            }

            6 -> {
                val commentId = deleteItemInfo.commentId
                val commentIndex = items.indexOfFirst { item ->
                    item.id == commentId
                }
                val commentItem = items.getOrNull(commentIndex) ?: return
                val info = commentItem.replyInfo ?: return
                // The reply list is copied so removing the entry does not alter the old ReplyInfo.
                val infoList = ArrayList(info.items)
                val removeIndex = infoList.indexOfFirst { it.id == targetId }
                if (removeIndex in infoList.indices) {
                    infoList.removeAt(removeIndex)
                }
                // The total drops by the deleted reply plus its replyTotal nested replies, e.g.
                // total 10 minus a reply with 3 below it leaves 6.
                val replyInfo = info.copy(
                    items = infoList,
                    total = info.total.minus(deleteItemInfo.replyTotal).minus(1)
                )
                var commentModel = commentItem.copy(
                    replyInfo = replyInfo
                )
                // commentModel holds this same replyInfo, so the edits below reach the stored
                // model. At total 0 the placeholder is removed; at 1 it is removed, and a
                // placeholder for 1 is added if nothing is left; above 1 a trailing placeholder
                // gets num set to the new total.
                when (replyInfo.total) {
                    0 -> {
                        val lastIndex = replyInfo.items.indexOfFirst { item ->
                            item.id == -111L
                        }
                        if (lastIndex in replyInfo.items.indices) {
                            replyInfo.items.removeAt(lastIndex)
                        }
                    }

                    1 -> {
                        val lastIndex = replyInfo.items.indexOfFirst { item ->
                            item.id == -111L
                        }
                        if (lastIndex in replyInfo.items.indices) {
                            replyInfo.items.removeAt(lastIndex)
                        }
                        if (replyInfo.items.isEmpty() && replyInfo.total != 0) {
                            replyInfo.items.add(
                                LocalReviewCreator.createLocalReply(
                                    replyInfo.total, commentItem.id
                                )
                            )
                        }
                    }

                    else -> {
                        //更新本地item中的回复总数
                        if (replyInfo.items.isNotEmpty() && replyInfo.items.last().id == -111L) {
                            val lastModel = replyInfo.items.last()
                            replyInfo.items.replaceAt(
                                replyInfo.items.size - 1,
                                lastModel.copy(num = replyInfo.total)
                            )
                        }
                    }
                }
                items.replaceAt(commentIndex, commentModel)
                notifyDataChanged()
            }

            // The total drops by one without removing any listed entry, then the same placeholder
            // rule as for posted replies applies. commentModel references the rebuilt info, so
            // edits to info.items show up in the stored model.
            7 -> {
                val commentId = deleteItemInfo.commentId
                val commentIndex = items.indexOfFirst { item ->
                    item.id == commentId
                }
                val commentItem = items.getOrNull(commentIndex) ?: return
                var info = commentItem.replyInfo ?: return
                info = info.copy(
                    items = info.items.toMutableList(),
                    total = info.total.minus(1)
                )
                var commentModel = commentItem.copy(
                    replyInfo = info
                )
                if (info.items.size < info.total) {
                    //需要添加本地item，需删除原有本地item,之后添加最新本地item
                    val lastIndex =
                        info.items.indexOfFirst { item: FirstReplyModel -> item.id == -111L }
                    if (lastIndex in info.items.indices) {
                        info.items.removeAt(lastIndex)
                    }
                    info.items.add(
                        LocalReviewCreator.createLocalReply(
                            info.total, commentId
                        )
                    )
                } else if (info.items.isNotEmpty()) {
                    //不需要添加本地item，需删除原有本地item
                    val lastIndex =
                        info.items.indexOfFirst { item: FirstReplyModel -> item.id == -111L }
                    if (lastIndex in info.items.indices) {
                        info.items.removeAt(lastIndex)
                    }
                }
                items.replaceAt(commentIndex, commentModel)
                notifyDataChanged()
            }

        }
    }

    /**
     * Sets a comment's reply total to the value from commentReplyTotal and rebuilds its preview;
     * nothing happens if the comment is not loaded or has no reply info.
     */
    override fun onReplyTotalUpdated(commentReplyTotal: CommentDataVM.CommentReplyTotal) {
        val commentId = commentReplyTotal.commentId
        //一一查找index，取到对应的评论数据进行更新
        val commentIndex = items.indexOfFirst { item: CommentModel ->
            item.id == commentId
        }
        val comment = items.getOrNull(commentIndex) ?: return
        val info = comment.replyInfo ?: return
        //按热门排序时才更新计数
        val isHot = sortType == "hot"
        val newReplyTotal = commentReplyTotal.replyTotal
        //计算回复总数的变化差值
        val diffTotal = newReplyTotal.minus(info.total)
        // Only in hot sort is a change in total forwarded, with its direction and its size minus
        // one, e.g. a total going from 4 to 7 sends isPlus true and 2.
        if (isHot && diffTotal != 0) {
            val isPlus = diffTotal > 0
            val absDiff = abs(diffTotal).minus(1)
            commentDataVM.updatePraiseCount(
                answerId,
                isPlus,
                absDiff
            )
        }
        var infoCopy = info.copy(items = ArrayList(info.items), total = newReplyTotal)
        //回复总数大于0时清空原有回复列表
        if (newReplyTotal > 0) infoCopy.items.clear()
        commentReplyTotal.replyInfo?.let {
            //添加服务器返回的回复
            infoCopy.items.add(it)
        } ?: infoCopy.items.add(
            //添加本地回复评论
            LocalReviewCreator.createLocalReply(
                infoCopy.total, commentId
            )
        )
        val commentModel = comment.copy(replyInfo = infoCopy)
        items.replaceAt(commentIndex, commentModel)
        notifyDataChanged()
    }
}
