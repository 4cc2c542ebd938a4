/*
 * Holds one reply that is parsed from JSON by Moshi, marked as a Room entity, and passed to
 * ReplyCommon as its shared reply fields. The fields that are not read from JSON are set locally
 * after parsing, and the var ones can change later.
 */
package com.quavoro.question.model

import androidx.room.Entity
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ignored properties need defaults because Moshi never fills them. The default for type is 1,
 * and the others default to 0L or false. A missing timestamp key parses as 0L. The at and school
 * fields stay only here and are not passed to ReplyCommon.
 */
@JsonClass(generateAdapter = true)
@Entity
data class FirstReplyModel(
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
    @Json(name = "num")
    override var num: Int,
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
    override val isAnswerOwner: Boolean,
    @Json(name = "timestamp")
    val timestamp: Long = 0L,
    // Corresponding comment IDs
    @Json(ignore = true)
    override var commentsId: Long = 0L,
    @Json(ignore = true)
    val answerId: Long = 0L,
    @Json(ignore = true)
    val type: Int = 1,
    @Json(ignore = true)
    override var showMoreBtn: Boolean = false,
    @Json(ignore = true)
    override var doLiking: Boolean = false
    ) : ReplyCommon(id, headUrl, nickName, content, time, showMoreBtn, isPraise, role, praiseNum, commentsId, userUuid, num,isAnswerOwner)
