/*
 * Holds one pending question's card data, read from snake_case JSON through Moshi's generated
 * adapter.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to the empty-string or null defaults, but questionId has no default, so
 * JSON without question_id fails to parse instead of producing a model.
 */
@JsonClass(generateAdapter = true)
data class PendingAnswerModel(
    @Json(name = "answer_num")
    val answerNum: String="",
    @Json(name = "focus_num")
    val focusNum: String="",
    @Json(name = "head_url")
    val headUrl: String="",
    @Json(name = "nick_name")
    val nickName: String="",
    @Json(name = "question_id")
    val questionId: Long,
    @Json(name = "question_title")
    val questionTitle: String="",
    @Json(name = "school")
    val school: String?=null,
    @Json(name = "tag")
    val tag: String?=null,
    @Json(name = "time")
    val time: String=""
)
