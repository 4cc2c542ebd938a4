/*
 * Holds one reply read from JSON by the @Json key names and is marked as a Room entity. It
 * overrides members of ReplyCommon and passes its own values to ReplyCommon's constructor.
 * commentsId, firstReplyId, type and doLiking are ignored by JSON and have defaults, so they are
 * set after parsing rather than read.
 */
package com.quavoro.question.model

import androidx.room.Entity
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * timestamp defaults to 0 when the JSON has no timestamp key. at is the only nullable property
 * read from JSON.
 */
@JsonClass(generateAdapter = true)
@Entity
data class ReplyModel(
        @Json(name = "at")
    val at: AtModel?,
        @Json(name = "content")
    override val content: String,
        @Json(name = "head_url")
    override val headUrl: String,
        @Json(name = "id")
    override val id: Long,
        @Json(name = "is_praise")
    override val isPraise: Boolean,
        @Json(name = "nick_name")
    override val nickName: String,
        @Json(name = "praise_num")
    override val praiseNum: String,
        @Json(name = "role")
    override val role: Int,
        @Json(name = "school")
    val school: String,
        @Json(name = "time")
    override val time: String,
        @Json(name = "user_uuid")
    override val userUuid: String,
        @Json(name = "is_answer_owner")
    override val isAnswerOwner:Boolean,
        @Json(name = "timestamp")
    val timestamp: Long = 0,
        @Json(ignore = true)
        override var commentsId: Long = 0,

        @Json(ignore = true)
        var firstReplyId: Long = 0,
        @Json(ignore = true) val type: Int = 1,
        @Json(ignore = true) override var doLiking: Boolean = false) : ReplyCommon(id, headUrl, nickName, content, time, false, isPraise, role, praiseNum, commentsId, userUuid, 0, isAnswerOwner) {

    /**
     * Only ever sets doLiking to true. Because doLiking is a var, any reset must be done by
     * assigning it directly.
     */
    override fun setDoLiking() {
        doLiking = true
    }
}
