/*
 * Holds one answer-invite entry read from JSON through a Moshi adapter. Every property has a
 * default, so a key absent from the JSON gives an empty string, 0L or false instead of a
 * missing-property error.
 */
package com.quavoro.question_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteAnswerModel(
    @Json(name = "answer_num") val answerNum: String = "",
    @Json(name = "browse_num") val browseNum: String = "",
    @Json(name = "focus_num") val focusNum: String = "",
    @Json(name = "head_url") val headUrl: String = "",
    @Json(name = "invite_id") val inviteId: Long = 0L,
    @Json(name = "nick_name") val nickName: String = "",
    @Json(name = "question_id") val questionId: Long = 0L,
    @Json(name = "question_title") val questionTitle: String = "",
    @Json(name = "school") val school: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "tips") val tips: String = "",
    @Json(name = "user_uuid") val userUuid: String = "",
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "publish_time") val publishTime: String = "",
)
