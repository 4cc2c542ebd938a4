/*
 * Keeps replies for a comment in local storage and builds three flows on simple storage calls:
 * adding a local reply, deleting one, and hiding older ones. The flows first read the first row's
 * total from queryReplies, then write, so the stored total follows each insert or delete.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.Dao
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply

@Dao
interface TreeHoleReplyDao {
    suspend fun insertReply(reply: Reply)

    suspend fun updateReplies(replies: List<Reply>)

    suspend fun updateTotal(postId: Long, commentsId: Long, total: Int)

    suspend fun deleteByReplyId(replyId: Long)

    suspend fun deleteByPost(postId: Long)

    suspend fun deleteByPostAndComment(postId: Long, commentsId: Long)

    suspend fun hideOlder(postId: Long, commentsId: Long, time: Long)

    suspend fun show(postId: Long, commentsId: Long)

    suspend fun queryReplies(postId: Long, commentsId: Long, limit: Int): List<Reply>

    suspend fun queryLatestReply(commentsId: Long): List<Reply>

    suspend fun countRepliesByPost(postId: Long, commentsId: Long): Int

    suspend fun addLocalReply(
        commentId: Long,
        parentId: Long,
        createReply: (Int) -> Reply?
    ) {
        // The number comes from at most one row, so a total of 4 gives the new reply 5, and no
        // rows gives 1.
        val firstTotal =
            queryReplies(commentId, parentId, 1).let { if (it.isNotEmpty()) it.last().total else 0 }
        val newReply = createReply(firstTotal + 1)
        // A null from createReply means nothing is hidden, inserted or updated.
        newReply ?: return
        // Counted before the insert, so hideOlder runs only when replies already existed.
        val shouldHide = countRepliesByPost(commentId, parentId) > 0
        if (shouldHide) {
            // The new reply's createdAt is the cutoff for older replies.
            hideOlder(commentId, parentId, newReply.createdAt)
        }
        insertReply(newReply)
        updateTotal(commentId, parentId, newReply.total)
    }

    suspend fun deleteReplyById(
        commentId: Long,
        parentId: Long,
        targetId: Long,
        onReplyDeleted: (Long) -> Unit
    ) {
        // Read before deleteByReplyId so floor reflects the state before this change.
        val floor =
            queryReplies(commentId, parentId, 1).let { if (it.isNotEmpty()) it[0].total else 0 }
        deleteByReplyId(targetId)
        // For example, a floor of 3 stores a total of 2.
        updateTotal(commentId, parentId, floor - 1)
        val replies = queryReplies(commentId, parentId, 1)
        // Make the new first reply visible, or report the parent when nothing is left to show
        if (replies.isNotEmpty() && !replies[0].visible) {
            replies[0].visible = true
            updateReplies(replies)
        } else if (replies.isEmpty() && floor - 1 > 0) {
            // The callback gets parentId only when no rows remain but the old total was above 1.
            onReplyDeleted(parentId)
        }
    }

    suspend fun hidePartReply(
        commentId: Long,
        parentId: Long,
        limit: Int
    ) {
        // Returns without hiding anything when the query returns no rows.
        val replyCreatedAt = queryReplies(commentId, parentId, limit).lastOrNull()?.createdAt ?: return
        // With a limit of 3, the third returned row's createdAt is the cutoff.
        hideOlder(commentId, parentId, replyCreatedAt)
    }
}
