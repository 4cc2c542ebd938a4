package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quavoro.community.model.response.TreeHoleComment

/**
 * Comments and floor replies share tree_hole_comments. A group_id of 0 marks a top-level comment.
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
    @Query("DELETE FROM tree_hole_comments WHERE id = :commentId")
    suspend fun deleteCommentById(commentId: Long)


    /**
     * 通过groupId删除评论，用于更新评论下所有楼层回复时，提前删除评论下面楼层回复
     */
    @Query("DELETE FROM tree_hole_comments WHERE group_id = :groupId")
    suspend fun deleteCommentsByGroup(groupId: Long)

    /**
     * 通过ID查询评论
     */
    @Query("SELECT * FROM tree_hole_comments WHERE id = :commentId")
    suspend fun getCommentById(commentId: Long): TreeHoleComment?

    /**
     * 分页加载所有评论
     */
    @Query("SELECT * FROM tree_hole_comments WHERE post_id = :postId ORDER BY id DESC")
    fun getCommentsPagingSource(postId: Long): PagingSource<Int, TreeHoleComment>

    /**
     * 仅删除信件详情对应的润笔评论
     */
    @Query(
        """
        DELETE FROM tree_hole_comments 
        WHERE post_id = :postId 
        AND group_id = 0
    """
    )
    /**
     * Rows of this post with a nonzero group_id are kept.
     */
    suspend fun deleteAllComments(postId: Long)


    /**
     * 删除评论
     */
    @Query(value = "DELETE FROM tree_hole_comments WHERE id = :postId AND group_id = 0")
    suspend fun deleteCommentsById(postId: Long)

    /**
     * Returns null when the row exists but its comment_cnt is above 20.
     */
    @Query(
        """
    SELECT * FROM tree_hole_comments WHERE post_id = :treeHoleId AND comment_cnt <= 20 AND id=:id ORDER BY id DESC
    """
    )
    suspend fun getCommentById(treeHoleId: Long, id: Long): TreeHoleComment?

    /**
     * 删除评论，返回该评论下的回复总数
     */
    @Transaction
    suspend fun deleteCommentByIdTransaction(treeHoleId: Long, postId: Long): Int {
        //获取当前评论下具体回复
        val replyList = LetterCommentDatabase.getInstance()
            .getTreeHoleReplyDao()
            .getReplyCountById(postId)
        // With no reply row the count is 0. Otherwise the first row's total is returned.
        val replyCount = if (replyList.isNotEmpty()) {
            replyList[0].total
        } else {
            0
        }

        LetterCommentDatabase.getInstance()
            .getTreeHoleReplyDao()
            .getReplyFloors(treeHoleId, postId)

        // The row is removed only if it is top-level (group_id 0).
        deleteCommentsById(postId)//删除当前评论id

        return replyCount
    }
}
