package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.Dao
import com.quavoro.baselibrary.webview.utils.ClickActionHandler
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragmentCallback

@Dao
interface TreeHoleReplyDao {
    suspend fun insertReply(reply: Reply)

    suspend fun updateReplies(replies: List<Reply>)

    suspend fun queryReplies(commentId: Long, parentId: Long, limit: Int): List<Reply>

    suspend fun updateReplyStatus(targetId: Long)

    suspend fun countReplies(commentId: Long, parentId: Long): Int

    suspend fun getReplies(commentId: Long, parentId: Long): List<Reply>

    suspend fun deleteReplies(commentId: Long, parentId: Long)

    suspend fun getReplyFloor(replyId: Long): Int

    suspend fun getReplyCountById(replyId: Long): Int

    suspend fun shiftFloors(commentId: Long, parentId: Long, floor: Int)

    suspend fun hideReply(commentId: Long, parentId: Long, createdAt: Long)

    suspend fun addLocalReply(
        commentId: Long,
        parentId: Long,
        createReply: ClickActionHandler
    ) {
        // Reads at most one row, so last() is that row; with none, the new reply is built with 1,
        // otherwise with that row's total plus one, e.g. 4 gives 5.
        val firstTotal =
            queryReplies(commentId, parentId, 1).let { if (it.isNotEmpty()) it.last().total else 0 }
        val newReply = createReply(firstTotal + 1)
        // A null reply returns before anything is hidden, inserted or shifted.
        newReply ?: return
        // Counted before the insert, so hideReply runs only when replies already existed.
        val shouldHide = countReplies(commentId, parentId) > 0
        if (shouldHide) {
            hideReply(commentId, parentId, newReply.createdAt)
        }
        insertReply(newReply)
        shiftFloors(commentId, parentId, newReply.total)
    }

    suspend fun deleteReplyById(
        commentId: Long,
        parentId: Long,
        targetId: Long,
        onReplyDeleted: LetterDetailFragmentCallback
    ) {
        // Read before updateReplyStatus so floor reflects the state before this change.
        val floor =
            queryReplies(commentId, parentId, 1).let { if (it.isNotEmpty()) it[0].total else 0 }
        updateReplyStatus(targetId)
        shiftFloors(commentId, parentId, floor - 1)
        val replies = queryReplies(commentId, parentId, 1)
        // Make the new first reply visible, or report the parent when nothing is left to show
        if (replies.isNotEmpty() && !replies[0].visible) {
            replies[0].visible = true
            updateReplies(replies)
        } else if (replies.isEmpty() && floor - 1 > 0) {
            onReplyDeleted(parentId)
        }
    }

    suspend fun hidePartReply(
        commentId: Long,
        parentId: Long,
        limit: Int
    ) {
        // first() throws NoSuchElementException when the query returns no rows.
        val replyCreatedAt = queryReplies(commentId, parentId, limit).first().createdAt
        hideReply(commentId, parentId, replyCreatedAt)
    }
}
