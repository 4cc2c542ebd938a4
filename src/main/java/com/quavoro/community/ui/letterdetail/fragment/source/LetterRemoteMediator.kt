/*
 * Pages a tree hole's comments from the private API into the Room cache. load turns the Paging
 * load type into a cursor, fetches a page, and in one transaction writes each comment along with
 * the replies it carries, then reports the total. Each comment with embedded replies gets an entry
 * in replyCursorMap, which getReplyList reads and advances. clear resets both cursor stores, so
 * the next refresh starts from the beginning.
 */
package com.quavoro.community.ui.letterdetail.fragment.source

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.quavoro.community.api.privateApi
import com.quavoro.community.ui.letterdetail.fragment.db.CommentWithReply
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.httplibrary.ApiException
import zalletra.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class LetterRemoteMediator(
    val treeHoleId: Long,
    val countCallback: (Int) -> Unit
) :
    RemoteMediator<Int, CommentWithReply>() {

    /**
     * Cursor for the next APPEND, set from each comment response; a null value makes APPEND report
     * the end.
     */
    var nextCursor: String? = null

    /**
     * Fires only when the first comment response that has data contains no items, because it is
     * cleared after that response either way.
     */
    var emptyPageCallback: (() -> Unit)? = null

    /**
     * Like emptyPageCallback but for replies: it can fire only on the first reply response with
     * data, whichever comment that was, and is then cleared.
     */
    var replyEmptyCallback: ((commentId: Long) -> Unit)? = null

    /**
     * Per comment, the cursor for its next replies and whether getReplyList has fetched for it;
     * load stores false and getReplyList stores true.
     */
    val replyCursorMap: HashMap<Long, Pair<String?, Boolean>> = HashMap()

    /**
     * 第一个参数：评论id
     * 第二个参数：是否为首次加载；为 true 且该评论尚未加载过回复时每页取 3 条，否则取 10 条
     */
    suspend fun getReplyList(commentId: Long, isFirst: Boolean) {
        val next = replyCursorMap[commentId]?.first
        val firstLoad = replyCursorMap[commentId]?.second ?: false
        // Example: a comment whose embedded replies came with load has false stored, so
        // getReplyList(id, true) asks for 3; after that true is stored and every call asks for 10.
        val isFirstPage = (isFirst && firstLoad.not())
        val numToLoad = if (isFirstPage) 3 else 10
        val remote = privateApi.getReplyList2(numToLoad, treeHoleId, commentId, next)!!
        if (remote.isContinue()) {
            val data = remote.data
            if (data != null) {
                //这条评论回复为空，第一页数据
                if (data.items.isNullOrEmpty()) {
                    replyEmptyCallback?.invoke(commentId)
                }
                replyEmptyCallback = null
                data.items?.apply {
                    forEach {
                        it.postId = treeHoleId
                        it.commentsId = commentId
                    }
                }
                data.items?.apply {
                    LetterCommentDatabase.getInstance().getTreeHoleReplyDao().updateReplies(this)
                }
                replyCursorMap[commentId] = Pair(data.next, true)
            }
        } else {
            throw ApiException(remote.code, remote.msg)
        }
    }

    /** Forgets the cursors, so that the thread is paged again from its start. */
    fun clear() {
        nextCursor = null
        replyCursorMap.clear()
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CommentWithReply>):
            MediatorResult {
        try {
            val loadKey: String? = when (loadType) {
                LoadType.REFRESH -> {
                    null
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    nextCursor ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            // If data or its items are null, control falls through to the error below, built from
            // the response's code and message.
            val remote = privateApi.getCommentsList(treeHoleId, loadKey, state.config.pageSize)!!
            val data = remote.data
            if (data != null) {
                nextCursor = data.next
                if (data.items.isNullOrEmpty()) {
                    emptyPageCallback?.invoke()
                }
                if (emptyPageCallback != null) {
                    emptyPageCallback = null
                }
                data.items?.apply {
                    // A null or empty next cursor ends paging.
                    val endOfPaginationReached = data.next.isNullOrEmpty()
                    LetterCommentDatabase.getInstance().withTransaction {
                        forEach { comment ->
                            if (comment.replyInfo.data.isNotEmpty()) {
                                //回复不为空时，将评论自带的回复写入数据库
                                comment.replyInfo.data.apply {
                                    forEach {
                                        it.postId = treeHoleId
                                        it.total = comment.replyInfo.total
                                        it.commentsId = comment.commentsId
                                    }
                                }
                                LetterCommentDatabase.getInstance().getTreeHoleReplyDao()
                                    .updateReplies(comment.replyInfo.data)
                                // Stored as not yet fetched, so the first getReplyList call for
                                // this comment with isFirst set asks for 3 replies.
                                replyCursorMap[comment.commentsId] =
                                    Pair(comment.replyInfo.next, false)
                            }
                            comment.postId = treeHoleId
                        }
                        LetterCommentDatabase.getInstance().getTreeHoleCommentDao()
                            .insertComments(this)
                    }
                    // Told once the page is cached (the list's sources are invalidated on it)
                    countCallback.invoke(data.total)
                    return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
                }
            }
            return MediatorResult.Error(ApiException(remote.code, remote.msg))
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
