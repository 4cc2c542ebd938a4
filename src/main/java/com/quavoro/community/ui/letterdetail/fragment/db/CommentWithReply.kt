package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.Embedded
import androidx.room.Relation
import com.quavoro.community.model.response.TreeHoleComment

/**
 * Room fills replyList with every Reply row whose comments_id equals this comment's id.
 */
data class CommentWithReply(
    @Embedded
    val comment: TreeHoleComment,

    @Relation(
        parentColumn = "comments_id",
        entityColumn = "comments_id",
        entity = TreeHoleComment.ReplyInfo.Reply::class
    )

    val replyList: ArrayList<TreeHoleComment.ReplyInfo.Reply>
)
