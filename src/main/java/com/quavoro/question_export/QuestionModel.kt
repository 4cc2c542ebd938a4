/*
 * Holds one answer to a question as read from JSON, with each property mapped to a snake_case key
 * and given a default that applies when that key is absent.
 */
package com.quavoro.question_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only answerContent and questionTitle can be reassigned; the count fields are kept as strings,
 * and only school, tag and tips accept JSON null.
 */
@JsonClass(generateAdapter = true)
data class QuestionModel(
    @Json(name = "agreewith_num") val agreeWithNum: String = "",
    @Json(name = "answer_content") var answerContent: String = "",
    @Json(name = "exposure_num") val exposureNum: String = "",
    @Json(name = "answer_id") val answerId: Long = 0L,
    @Json(name = "comments_num") val commentsNum: String = "",
    @Json(name = "head_url") val headUrl: String = "",
    @Json(name = "nick_name") val nickName: String = "",
    @Json(name = "question_id") val questionId: Long = 0L,
    @Json(name = "question_title") var questionTitle: String = "",
    @Json(name = "school") val school: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "answer_time") val answerTime: String = "",
    @Json(name = "tips") val tips: String? = ""
)
