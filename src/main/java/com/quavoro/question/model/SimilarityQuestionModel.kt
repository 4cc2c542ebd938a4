/*
 * Carries one question's id, title, focus count and answer count; the counts are strings.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so all four JSON keys are required.
 */
@JsonClass(generateAdapter = true)
data class SimilarityQuestionModel(
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_title") val questionTitle: String,
    @Json(name = "focus_num") val focusNum: String,
    @Json(name = "answer_num") val answerNum: String
)
