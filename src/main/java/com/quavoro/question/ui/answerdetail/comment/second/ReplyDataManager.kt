/*
 * Keeps the replies under one comment of an answer as groups, each a first-level reply followed by
 * its expanded second-level replies, and flattens them into the shown items. loadData fetches a
 * page of first-level replies and pins the reply named by replyId as the top group.
 * loadMoreSecondReply pages in the children of one group, using a token kept for each group.
 * updateData, onPraiseChanged and onItemDeleted apply local adds, likes and deletions to
 * replyGroups, and each ends in notifyDataChanged so items are rebuilt from the groups. The
 * running replyTotal goes to mCommentReplyTotalListener and sometimes to commentDataVM.replyTotal,
 * so the lateinit dispatchers must be set before loading.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.base.DataManagerBase
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.quavoro.question.ui.answerdetail.comment.base.ShowMoreReplyModel
import com.quavoro.question.utils.adjustNumberText

/**
 * replyId names the reply to pin at the top of the page, and 0 means none. commentId is kept as
 * replyCommentId.
 */
class ReplyDataManager(
    private val questionId: Long,
    private val answerId: Long,
    commentId: Long,
    private val replyId: Long,
    commentDataVM: CommentDataVM
) : DataManagerBase<ReplyCommon>(answerId, commentDataVM) {
    /**
     * Passed as the comment id to both API calls and stamped as commentsId on every reply model
     * loaded here.
     */
    private val replyCommentId = commentId

    //顶部展示的一级回复 id
    private var topReplyId = 0L
    /**
     * Next-page token for each first-level reply's children, keyed by that reply's id; a missing
     * key gives null, which requests the first page.
     */
    private val pageTokens = HashMap<Long, String?>()
    /**
     * Groups in display order, each a first-level reply with its expanded children, or null while
     * collapsed; a children list may end with a ShowMoreReplyModel. items is rebuilt from this
     * list alone.
     */
    private val replyGroups = mutableListOf<Pair<FirstReplyModel, MutableList<ReplyCommon>?>>()
    //本地新增的二级回复 id，加载更多时用于去重
    private val deletedReplyIds = mutableListOf<Long>()

    //跳转回调 item position
    lateinit var mAddReplyPosition: ReplyViewModelDispatcher

    //顶部评论回调
    lateinit var mTopCommentLoadedListener: ReplyViewModelDispatcher

    //top second reply 回调 top first reply
    lateinit var mTopReplyLoadedListener: ReplyViewModelDispatcher

    //回复总数变化
    lateinit var mCommentReplyTotalListener: ReplyViewModelDispatcher


    /**
     * Count of first- plus second-level replies under the comment, set from the server in loadData
     * and moved by each local add or delete.
     */
    private var replyTotal = 0
    override fun updateData(obj: Any?, flag: Boolean) {
        when (obj) {
            is CommentModel -> {}
            is FirstReplyModel -> {
                // A new first-level reply goes to the top as a collapsed group, and the new
                // position 0 is reported.
                replyGroups.add(0, obj to null)
                mCommentReplyTotalListener(++replyTotal)
                notifyDataChanged()
                mAddReplyPosition(0)
            }
            is ReplyModel -> {
                // The id is recorded so loadMoreSecondReply skips this reply if a later page
                // returns it.
                deletedReplyIds.add(obj.id)
                val firstReplyId = obj.firstReplyId
                var index = replyGroups.indexOfFirst { it.first.id == firstReplyId }
                replyGroups.getOrNull(index)?.let {
                    val firstReply = it.first
                    //评论回复总数
                    val num2 = firstReply.num + 1
                    val replys = it.second?.toMutableList()?.apply {
                        //前插
                        add(0, obj)
                    } ?: mutableListOf<ReplyCommon>(obj)
                    // Example: a group with num 3 and no children shown gives num2 4 and replys
                    // [new]; 4 > 1, so a ShowMore entry follows. replys.size also counts an
                    // existing ShowMore entry.
                    if (num2 > replys.size && replys.last() !is ShowMoreReplyModel) {
                        replys.add(ShowMoreReplyModel(obj.firstReplyId, obj.commentsId))
                    }
                    replyGroups.replaceAt(index, firstReply.copy(num = num2, showMoreBtn = false) to replys)
                }
                mCommentReplyTotalListener(++replyTotal)
                notifyDataChanged()
                //计算插入位置
                index = -1
                // Walks the flattened layout: each earlier group adds its header plus its child
                // count, and the matched group adds two, landing on its first child, where the new
                // reply sits. Example: groups [A with 2 children, B] give 2 after A, then 4 (A0,
                // a1, a2, B3, new 4). With no match the result is the last flattened index.
                for (pair in replyGroups) {
                    if (pair.first.id == firstReplyId) {
                        index += 2
                        break
                    }
                    index++
                    index += pair.second?.size ?: 0
                }
                mAddReplyPosition(index)
            }
        }
    }

    override fun onPraiseChanged(praiseInfo: CommentDataVM.PraiseInfo) {
        when (praiseInfo.type) {
            // Type 6 targets a first-level reply by targetId.
            6 -> {
                var pos = replyGroups.indexOfFirst { it.first.id == praiseInfo.targetId }
                replyGroups.getOrNull(pos)?.let {
                    val firstReply = it.first
                    val praiseNum = firstReply.praiseNum
                    val isPraise = firstReply.isPraise
                    replyGroups.replaceAt(pos, firstReply.copy(
                        isPraise = when {
                            // On failure only doLiking is cleared; on success the like flag flips
                            // and praiseNum is recomputed by adjustNumberText from the old and new
                            // flag.
                            praiseInfo.success -> !isPraise
                            else -> isPraise
                        } ,
                        praiseNum = when {
                            praiseInfo.success -> praiseNum.adjustNumberText(isPraise, !isPraise)
                            else -> praiseNum
                        },
                        doLiking = false,
                    ) to it.second)
                    notifyDataChanged()
                }
            }
            // Type 7 targets a second-level reply inside the group named by firstReplyId; the
            // function returns with no refresh when that group has no children or the target is
            // not a ReplyModel.
            7 -> {
                val pos = replyGroups.indexOfFirst { it.first.id == praiseInfo.firstReplyId }
                replyGroups.getOrNull(pos)?.let {
                    val replys = it.second ?: return
                    val replyPos = replys.indexOfFirst { item -> item.id == praiseInfo.targetId }
                    val firstReply = replys.getOrNull(replyPos) as? ReplyModel ?: return
                    val isPraise = firstReply.isPraise //旧值
                    val praiseNum = firstReply.praiseNum //旧值
                    replys.replaceAt(replyPos, firstReply.copy(
                        isPraise = when {
                            praiseInfo.success -> !isPraise
                            else -> isPraise
                        },
                        praiseNum = when {
                            praiseInfo.success -> praiseNum.adjustNumberText(isPraise, !isPraise)
                            else -> praiseNum
                        },
                        doLiking = false,
                    ))
                    //改变大数组中的second数组的引用
                    replyGroups.replaceAt(pos, it.first to replys.toMutableList())
                    notifyDataChanged()
                }
            }
        }
    }

    override fun onItemDeleted(deleteItemInfo: CommentDataVM.DeleteItemInfo) {
        val replyId = deleteItemInfo.targetId
        when (deleteItemInfo.type) {
            // Type 6 removes a whole group; the total drops by the reply itself plus
            // deleteItemInfo.replyTotal children, so 10 with 3 children leaves 6.
            6 -> {
                // 删除一级回复及其下的二级回复
                replyTotal -= deleteItemInfo.replyTotal + 1
                mCommentReplyTotalListener(replyTotal)
                var deletePos = replyGroups.indexOfFirst { it.first.id == replyId }
                if (deletePos in replyGroups.indices)
                    replyGroups.removeAt(deletePos)
                // When one reply remains, the first remaining group's reply is posted with the
                // count for the outer comment view.
                if (replyTotal == 1) {
                    commentDataVM.replyTotal.value = CommentDataVM.CommentReplyTotal(
                        answerId,
                        replyCommentId,
                        1,
                        replyGroups[0].first
                    )
                }
                notifyDataChanged()
            }
            7 -> {
                // Only locally added replies are in deletedReplyIds, so this just drops the id of
                // a deleted local reply.
                if (replyId in deletedReplyIds) {
                    val deletePos = deletedReplyIds.indexOfFirst { item -> replyId == item }
                    if (deletePos in deletedReplyIds.indices)
                        deletedReplyIds.removeAt(deletePos)
                }
                mCommentReplyTotalListener(--replyTotal)
                if (replyTotal == 1) {
                    commentDataVM.replyTotal.value = CommentDataVM.CommentReplyTotal(
                        answerId,
                        replyCommentId,
                        replyTotal,
                        replyGroups[0].first
                    )
                }
                var pos = replyGroups.indexOfFirst { it.first.id == deleteItemInfo.firstReplyId }
                replyGroups.getOrNull(pos)?.let {
                    //减少回复数
                    val replyNum = --it.first.num
                    val firstReply = it.first.copy(num = replyNum)
                    // The child is removed from the current list, then a new list is stored so the
                    // group holds a fresh reference.
                    val replys = it.second?.apply {
                        val deletePos2 = indexOfFirst { item -> item.id == deleteItemInfo.targetId }
                        if (deletePos2 in indices)
                            removeAt(deletePos2)
                    }?.toMutableList() ?: mutableListOf()
                    replyGroups.replaceAt(pos, firstReply to replys)
                    notifyDataChanged()
                }
            }
        }
    }

    /**
     * Flattens each group to its header then its children, in group order, and assigns a new
     * ArrayList on each call.
     */
    override fun notifyDataChanged() {
        val totalItems = mutableListOf<ReplyCommon>()
        replyGroups.forEach {
            totalItems.add(it.first)
            it.second?.let { data ->
                totalItems.addAll(data)
            }
        }
        items = ArrayList(totalItems)
        super.notifyDataChanged()
    }

    /**
     * 数据展示层：
     * 页：有唯一的 top reply 不在一级回复 List，有跳转一级回复 List
     * 分组：一级回复
     * 分组元素：1个一级回复 + 已展开的二级回复
     *
     * @param firstReplyId    加载二级回复列表的一级回复id (如果在此页是 top Reply 可能并不在first Reply 分组list内)
     */
    suspend fun loadMoreSecondReply(firstReplyId: Long) {
        // Requests 10 children with this group's stored token; a null response body ends the call
        // with no change.
        val data = questionApi.getMoreReplies(
            questionId,
            answerId,
            replyCommentId,
            firstReplyId,
            pageTokens[firstReplyId],
            10
        ).data ?: return
        // Each item is stamped with its parent first-level reply id and the comment id.
        data.items?.forEach {
            it.firstReplyId = firstReplyId
            it.commentsId = replyCommentId
        }
        // The token is saved even when no matching group is found.
        pageTokens[firstReplyId] = data.next
        var index = replyGroups.indexOfFirst { it.first.id == firstReplyId }
        replyGroups.getOrNull(index)?.let {
            // The reply pinned by replyId is already the top group's first child from loadData, so
            // it is dropped to avoid showing it twice.
            val realItems = data.items?.filter { item -> item.id != replyId } ?: emptyList()
            // With children shown, the trailing ShowMore entry is removed and new items not in
            // deletedReplyIds are appended; a collapsed group takes the filtered page as is.
            val oldAdds = it.second?.toMutableList()?.let { olds ->
                if (olds.last() is ShowMoreReplyModel)
                    olds.remove(olds.last())
                val adds = mutableListOf<ReplyModel>()
                realItems.filter { item ->
                    item.id !in deletedReplyIds
                }.let { list ->
                    adds.addAll(list)
                }
                olds.addAll(adds)
                olds
            } ?: run {
                realItems.toMutableList<ReplyCommon>()
            }
            //展开列表当前回复总数 (展开总数没有排除{商议回复ID})
            val num2 : Int = data.total
            // 配合移除 ShowMoreReplyModel
            // 当前显示中的展开总数小于回复总数，增加 ShowMoreReplyModel
            it.let { data ->
                if (num2 > oldAdds.size) {
                    // Example: with data.total 25, after the first page 10 < 25 adds ShowMore;
                    // after the third page 25 is not above 25, so none is added.
                    oldAdds.let { adds ->
                        if (adds.last() !is ShowMoreReplyModel)
                            adds.add(
                                ShowMoreReplyModel(
                                    data.first.id,
                                    replyCommentId
                                )
                            )
                    }
                }
                // num takes the server total.
                replyGroups.replaceAt(index, data.first.copy(num = num2, showMoreBtn = false) to oldAdds)
            }
            notifyDataChanged()
        }
    }


    /**
     * 加载本页数据
     *
     *
     */
    suspend fun loadData() {
        // filterText serves as the page token for first-level replies, with page size 10 and
        // replyId as the target.
        val data =
            questionApi.getReplyList(
                questionId,
                answerId,
                replyCommentId,
                filterText,
                10,
                replyId
            ).data ?: return
        // On an error flag, code 8 goes to mDataStateIsError and no state changes.
        if (data.isError) {
            mDataStateIsError(8)
            return
        }
        filterText = data.next

        // 判断被删除就显示没有该内容
        if (data.secondReply != null) {
            mTopReplyLoadedListener(data.secondReply)
            // The second-level target is pinned only when it matches replyId and its parent came
            // back; the parent becomes the top group with that reply as its only child, else a
            // not-found toast shows.
            if (data.firstReply != null && replyId == data.secondReply.id) {
                mTopReplyLoadedListener(data.firstReply)
                val replys = mutableListOf<ReplyCommon>()
                data.secondReply.firstReplyId = data.firstReply.id
                data.secondReply.commentsId = replyCommentId
                replys.add(0, data.secondReply)
                topReplyId = data.firstReply.id
                data.firstReply.showMoreBtn = false
                data.firstReply.commentsId = replyCommentId
                replyGroups.add(0, data.firstReply to replys)
            } else {
                application.showToast("内容不存在")
            }
        } else if (data.firstReply != null) {
            // A first-level target is pinned as a collapsed top group, with showMoreBtn when it
            // has children.
            if (replyId == data.firstReply.id) {
                topReplyId = data.firstReply.id
                mTopReplyLoadedListener(data.firstReply)
                data.firstReply.showMoreBtn = data.firstReply.num > 0
                data.firstReply.commentsId = replyCommentId
                replyGroups.add(0, data.firstReply to null)
            } else {
                application.showToast("内容不存在")
            }
        } else {
            // A replyId of 0 means no target, so no toast is shown.
            if (replyId != 0L) {
                application.showToast("内容不存在")
            }
        }
        if (data.commentsInfo != null) {
            mTopCommentLoadedListener(data.commentsInfo)
        }
        replyTotal = data.firstReplyNum + data.secondReplyNum
        mCommentReplyTotalListener(replyTotal)
        // Page items get commentsId and showMoreBtn when num > 0, the pinned reply is excluded,
        // and the groups go after any existing ones.
        data.items?.run {
            // 排除已在顶部展示的一级回复
            val res = filter { item ->
                item.id != topReplyId
            }.map { item ->
                // 有二级回复时显示展开按钮
                val hasReply = item.num > 0
                item.copy(
                    commentsId = replyCommentId,
                    showMoreBtn = hasReply
                ) to null
            }
            replyGroups.addAll(res)
            //回复总数为 1 时回传该条回复
            var model : FirstReplyModel ?= null
            // this[0] comes from the unfiltered page, so it may be the pinned reply.
            if (replyTotal == 1) {
                this[0].commentsId = replyCommentId
                model = this[0]
            }
            // Posted, and items refreshed, only when the page has a non-null items list.
            commentDataVM.replyTotal.value = CommentDataVM.CommentReplyTotal(
                answerId,
                replyCommentId,
                replyTotal,
                model
            )
            notifyDataChanged()
        }
    }

}
