package com.quavoro.question.ui.answerdetail.comment.base

/**
 * Click callbacks from comment and reply rows. Optional ids default to 0, so callers acting on a
 * top-level comment can leave them out.
 */
interface ReviewItemClickListener {
    /**
     * @param commentId 评论id
     * @param position 所在评论列表的位置
     * @param isLiked 是否点赞
     */
    fun onLikeClick(commentId: Long, replyId: Long = 0, position: Int, isLiked: Boolean)
    /**
     *
     * @param commentId 评论id
     * @param replyId 回复id
     * @param parentId 父级回复id
     * @param nickName 昵称
     */
    fun onReplyTo(commentId: Long, replyId: Long = 0L, parentId: Long = 0L, nickName: String)
    /**
     * @param commentId 评论id
     * @param position 所在评论列表的位置
     * @param replyContent 回复内容
     * @param toUseName 目标人
     * @param isReplyAll 是否对所有人回复
     * @param level 等级
     * @param parentReplyCommentId 父级回复id
     * @param toUserId 目标人id
     */
    fun onReplyCommit(
        commentId: Long,
        position: Int,
        replyContent: String,
        toUseName: String,
        isReplyAll: Boolean,
        level: Int,
        parentReplyCommentId: Long = 0L,
        toUserId: Long = 0L
    )
    /**
     * 点击更多评论动作
     * @param commentId 根回复id
     * @param parentId 父回复id
     */
    fun onMoreRepliesClick(commentId: Long, parentId: Long)

    /**
     * The user id is a String here, while comment and reply ids are Long.
     */
    fun onUserClick(userId: String)

    fun onCommentClick(commentId: Long)

    /** 长按评论或回复：举报/删除/复制菜单 */
    fun onItemLongClick(
        reviewId: Long, type: Int, content: String, userUuid: String,
        canDelete: Boolean, position: Int, parentId: Long, rootId: Long
    ) {}

    /** 点击评论或回复本身 */
    fun onReviewClick(reviewId: Long, parentId: Long) {}

    /** 点赞状态变化后再回复 */
    fun onLikeStateChanged(commentId: Long, likeState: Long) {}
}
