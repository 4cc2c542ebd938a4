/*
 * Searches the locally stored comments of letterId for finder's target comment, then for its
 * target reply, in a flat list where each comment is followed by its rows from trans2Content.
 * finder keeps progress between calls: commentPage is the row reached, commentEnd means the
 * comment was found, and replyPage holds the last reply count. Each pass either reports a row
 * through callback, asks the mediator for more data and waits to be called again, or gives up
 * through emptyListener and reset.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.lifecycle.viewModelScope
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.ktutils.core.launchCatch

internal suspend fun LetterDetailFragmentVM.findTargetItems() {
    val dataWithPlaceholders = mutableListOf<CommentAdapter.InterContent>()
    var replyCount = 0
    var countWithPlaceHolder = 0
    // Counts one row per comment plus its visible replies. For the target comment only, replyCount
    // counts the visible replies inserted at or after startTime.
    LetterCommentDatabase.getInstance().getTreeHoleCommentDao().getCommentById(letterId).forEachIndexed { _, c ->
        countWithPlaceHolder ++
        if (c.comment.commentsId == finder.targetCommentId) {
            replyCount = c.replyList.count { reply ->
                reply.visible && reply.insertTime >= startTime
            }
        }
        countWithPlaceHolder += c.replyList.count { it.visible }
        dataWithPlaceholders.addAll(trans2Content(c))
    }
    //如果有没加载到数据库的回复
    if (countWithPlaceHolder != dataWithPlaceholders.size) return

    with(finder) {
        (replyPage != replyCount).also {
            // replyEnd is true when that reply count changed since the last pass, which keeps the
            // search running after the comment is found.
            replyEnd = it
        }
        replyPage = replyCount
        //评论还未定位到，或回复数量有变化时继续查找
        if (!commentEnd || replyEnd) {
            // An id of -1 ends the search as not found.
            if (targetCommentId == -1L) {
                emptyListener()
                reset()
                return
            }
            if (dataWithPlaceholders.isEmpty() || targetCommentId <= 0) return@with
            //还在评论里
            if (!commentEnd) {
                // If commentPage lies past the loaded rows, the pass stops and waits for more
                // data.
                if (dataWithPlaceholders.size < commentPage) return
                val cList = dataWithPlaceholders.subList(commentPage, dataWithPlaceholders.size)
                val index =
                    cList.indexOfFirst { it.info is TreeHoleComment && targetCommentId == it.info.commentsId }
                if (index > -1) {
                    // The index is relative to the sublist that starts at commentPage. For
                    // example, commentPage 5 and index 2 give row 7.
                    commentPage += index
                    callback(commentPage)
                    commentEnd = true
                    if (targetReplyId > 0) {
                        //传入了replyId，继续在回复中查找目标
                    } else {
                        reset()
                        return
                    }
                } else if (!mediator.nextCursor.isNullOrEmpty()) {
                    // When the comment is not loaded but a next page exists, the search jumps to
                    // the last row, and loadCommentNextPageEmpty handles an empty page.
                    mediator.emptyPageCallback = loadCommentNextPageEmpty
                    commentPage = dataWithPlaceholders.size - 1
                    callback(commentPage)
                    return
                } else {
                    emptyListener()
                    reset()
                    return
                }
            }

            //已经过了评论，根据评论页查找回复
            if (commentPage + 1 <= dataWithPlaceholders.size) {
                val list = dataWithPlaceholders.subList(commentPage + 1, dataWithPlaceholders.size)
                // The target's replies run from the row after the comment up to the next comment
                // row, or to the end of the list.
                val commentIndex =
                    list.indexOfFirst { it.info is TreeHoleComment }.takeIf { it >= 0 }
                        ?: list.size
                val replyList = list.subList(0, commentIndex)

                val index = replyList.indexOfFirst {
                    it.info is TreeHoleComment.ReplyInfo.Reply && targetReplyId == it.info.replyId
                }
                if (index > -1) {
                    // The + 1 skips the comment row itself. For example, commentPage 7 and index 2
                    // give row 10.
                    commentPage += index + 1
                    callback(commentPage)
                    reset()
                    return
                } else {
                    // When the reply is not found, the search skips past the loaded replies.
                    commentPage += replyList.size
                    callback(commentPage)
                    val commentId = targetCommentId
                    val cursor = mediator.replyCursorMap[commentId]?.first
                    // Without a reply cursor there are no more replies, and not-found is reported
                    // only when replyEnd is set. Otherwise the next reply page is fetched, and
                    // errors are only printed.
                    if (cursor.isNullOrEmpty()) {
                        if (replyEnd) {
                            emptyListener()
                            reset()
                        }
                        return
                    }

                    mediator.replyEmptyCallback = loadReplyNextPageEmpty
                    viewModelScope.launchCatch(
                        onError = { it.printStackTrace() }
                    ) {
                        mediator.getReplyList(commentId, false)
                    }
                    return
                }
            }
        }
    }
}
