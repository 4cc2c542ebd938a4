/*
 * Pairs a question id with answer text, mapped to snake_case JSON keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerCacheObject(
    @Json(name = "question_id")
    val questionId: Long,
    @Json(name = "content")
    val content: String
)
