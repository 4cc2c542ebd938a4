/*
 * Describes one answer record for Moshi: with generateAdapter set, Moshi's code generator builds
 * its JSON adapter, and each @Json name maps a snake_case key to a property. Only school and tag
 * accept null.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerModel(
    @Json(name = "agreewith_num")
    val agreewithNum: String,
    @Json(name = "answer_id")
    val answerId: Long,
    @Json(name = "answer_time")
    val answerTime: String,
    @Json(name = "comments_num")
    val commentsNum: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "exposure_num")
    val exposureNum: String,
    @Json(name = "head_url")
    val headUrl: String,
    @Json(name = "is_top")
    val isTop: Boolean,
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "role")
    val role: Int,
    @Json(name = "school")
    val school: String?,
    @Json(name = "tag")
    val tag: String?
) {
    /**
     * Empty, but it lets extension members be declared on AnswerModel.Companion.
     */
    companion object
}
