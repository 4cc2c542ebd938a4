/*
 * Holds one similar-question entry; the two counts arrive as strings and the id as a number.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isLast is the only property with a default, so the JSON may omit it.
 */
@JsonClass(generateAdapter = true)
data class SimilarQuestion(
    @Json(name = "answer_num") val answerNum: String,
    @Json(name = "browse_num") val browseNum: String,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_title") val questionTitle: String,
    var isLast: Boolean = false
)
