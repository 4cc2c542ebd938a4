/*
 * Defines a comment and its nested reply, each usable as a Room entity and a Moshi model, and
 * adapts both to the comment list through CommentAdapter.IBaseInfo. The getters map JSON fields
 * onto the interface, sometimes under other names. Replies are held in replyInfo, a body property
 * with an empty default.
 */
package com.quavoro.community.model.response

import androidx.room.Entity
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class TreeHoleComment(
    @Json(name = "comments_id") val commentsId: Long,
    var postId: Long = 0,
    @Json(name = "comments_type") val commentsType: Int,
    @Json(name = "content") override val content: String,
    @Json(name = "head_url") val headUrl: String,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "nick_name") val nickName: String,
    @Json(name = "time") val time: String,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "is_thanks") val isThanks: Boolean,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "ip_city") val ipCity: String,
) : CommentAdapter.IBaseInfo {

    @Json(name = "reply")
    var replyInfo = ReplyInfo(mutableListOf(), 0, null)

    /**
     * Only commentsType 2 counts as anonymous.
     */
    override val isAnonymous: Boolean
        get() = commentsType == 2

    /**
     * nickname returns ipCity, while nickName is exposed through name.
     */
    override val nickname: String
        get() = ipCity

    override val avatarUrl: String
        get() = headUrl

    /**
     * Fixed at 2 for comments; Reply uses 3.
     */
    override val typeCode: Int
        get() = 2

    override val name: String
        get() = nickName

    override val id: Long
        get() = commentsId

    override val extra: String
        get() = userUuid

    override val dateText: String
        get() = time

    /**
     * createTime is fixed at 0, while updateTime reuses commentsId.
     */
    override val createTime: Long
        get() = 0

    override val isLiked: Boolean
        get() = isThanks

    override val updateTime: Long
        get() = commentsId

    override val contentLink: String?
        get() = null

    override val isTop: Boolean
        get() = isOwner

    override val replyCount: Int
        get() = replyInfo.total

    @JsonClass(generateAdapter = true)
    data class ReplyInfo(
        @Json(name = "data") val data: MutableList<Reply>,
        @Json(name = "total") val total: Int,
        @Json(name = "next") val next: String?,
    ) {
        /**
         * Not read from or written to JSON, and holds the same list instance as data, so changes
         * through either are seen by both.
         */
        @Json(ignore = true)
        val defaultData: MutableList<Reply> = data

        @Entity
        @JsonClass(generateAdapter = true)
        data class Reply(
            @Json(name = "reply_id") val replyId: Long,
            var postId: Long = 0,
            var commentsId: Long = 0,
            @Json(name = "content") override val content: String,
            @Json(name = "head_url") val headUrl: String,
            @Json(name = "is_owner") val isOwner: Boolean,
            @Json(name = "nick_name") val nickName: String,
            @Json(name = "reply_type") val replyType: Int,
            @Json(name = "time") val time: String,
            @Json(name = "total") var total: Int,
            @Json(name = "user_uuid") val userUuid: String,
            @Json(name = "at") val at: String,
            @Json(name = "created_at") val createdAt: Long,
            @Json(name = "ip_city") val ipCity: String,
            var visible: Boolean = true,
            val insertTime: Long = System.currentTimeMillis() // 插入时间戳
        ) : CommentAdapter.IBaseInfo {
            override val isAnonymous: Boolean
                get() = replyType == 2

            override val nickname: String
                get() = ipCity

            override val avatarUrl: String
                get() = headUrl

            override val typeCode: Int
                get() = 3

            override val name: String
                get() = nickName

            /**
             * id is the parent commentsId, so replies under one comment share an id; replyId feeds
             * createTime and updateTime instead.
             */
            override val id: Long
                get() = commentsId

            override val extra: String
                get() = userUuid

            override val dateText: String
                get() = time

            override val createTime: Long
                get() = replyId

            override val isLiked: Boolean
                get() = false

            override val updateTime: Long
                get() = replyId

            /**
             * contentLink carries the at field.
             */
            override val contentLink: String?
                get() = at

            override val isTop: Boolean
                get() = isOwner

            /**
             * Taken from the reply's own mutable total.
             */
            override val replyCount: Int
                get() = total
        }
    }
}
