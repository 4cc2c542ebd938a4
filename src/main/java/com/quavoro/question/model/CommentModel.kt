/*
 * Holds one comment entry as parsed from JSON, with each annotated property bound to its
 * snake_case key.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentModel(
    @Json(name = "content")
    val content: String,
    @Json(name = "head_url")
    val headUrl: String,
    @Json(name = "id")
    val id: Long,
    @Json(name = "is_praise")
    val isPraise: Boolean,
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "praise_num")
    val praiseNum: String,
    @Json(name = "reply_info")
    var replyInfo: ReplyInfo?,
    @Json(name = "role")
    val role: Int,
    @Json(name = "school")
    val school: String,
    @Json(name = "time")
    val time: String,
    @Json(name = "user_uuid")
    val userUuid: String,
    @Json(name = "is_answer_owner")
    val isAnswerOwner: Boolean,
    val createTime:Long = 0,
    var doLiking: Boolean = false
)
