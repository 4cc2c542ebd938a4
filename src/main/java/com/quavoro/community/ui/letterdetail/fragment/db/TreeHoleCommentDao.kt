/*
 * Declares Room operations on the comment table. Inserts replace rows with conflicting keys.
 * Deletes and the thanks flag are keyed by comments_id or postId. Reads return comments newest
 * first, with their replies attached through CommentWithReply. deleteCommentByIdTransaction
 * combines this DAO with the reply DAO from the shared database instance inside one transaction.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quavoro.community.model.response.TreeHoleComment

/**
 * Comments of the letters (tree_hole_comment); their replies are in tree_hole_reply.
 */
@Dao
interface TreeHoleCommentDao {

    /**
     * 插入新的评论
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: TreeHoleComment)

    /**
     * 插入新的评论
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComments(listData: List<TreeHoleComment>)

    /**
     * 通过ID删除评论
     */
    @Query("DELETE FROM tree_hole_comment WHERE comments_id = :id")
    suspend fun deleteCommentById(id: Long)

    /**
     * 删除信件下的所有评论
     */
    @Query("DELETE FROM tree_hole_comment WHERE postId = :postId")
    suspend fun deleteCommentsByGroup(postId: Long)

    /**
     * 标记评论已感谢
     */
    @Query("UPDATE tree_hole_comment SET is_thanks = 1 WHERE comments_id =:commentId")
    suspend fun markThanks(commentId: Long)

    /**
     * 分页加载所有评论
     */
    @Transaction
    @Query("SELECT * FROM tree_hole_comment WHERE postId = :postId ORDER BY created_at DESC")
    fun getCommentsPagingSource(postId: Long): PagingSource<Int, CommentWithReply>

    /**
     * 信件下的所有评论及其回复
     */
    @Transaction
    @Query("SELECT * FROM tree_hole_comment WHERE postId = :postId ORDER BY created_at DESC")
    suspend fun getCommentById(postId: Long): List<CommentWithReply>

    /**
     * Counts only comment rows for the post, because replies live in the separate reply table.
     */
    @Query("SELECT COUNT(*) FROM tree_hole_comment WHERE postId = :postId")
    suspend fun getCommentCount(postId: Long): Int

    /**
     * 删除评论，返回该评论下的回复总数
     */
    @Transaction
    suspend fun deleteCommentByIdTransaction(treeHoleId: Long, postId: Long): Int {
        //获取当前评论下具体回复
        val replyList = LetterCommentDatabase.getInstance()
            .getTreeHoleReplyDao()
            .queryLatestReply(postId)
        // The count is the total field of the first row that queryLatestReply returns for postId.
        // An empty result gives 0.
        val replyCount = if (replyList.isNotEmpty()) {
            replyList[0].total
        } else {
            0
        }

        // Reply rows are deleted before the comment row. Both deletes run inside the @Transaction,
        // so if either throws, both are rolled back.
        LetterCommentDatabase.getInstance()
            .getTreeHoleReplyDao()
            .deleteByPostAndComment(treeHoleId, postId)

        deleteCommentById(postId)//删除当前评论id

        return replyCount
    }
}
