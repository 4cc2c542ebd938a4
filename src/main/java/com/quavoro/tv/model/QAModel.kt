/*
 * Holds a question and its nested answers for Moshi, each @Json name tying a snake_case key to a
 * property; with no nullable or defaulted properties, every key must be present.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QAModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "answer_items")
    val answerItems: List<AnswerItem>,
    @Json(name = "is_mine")
    val isMine: Boolean,
    @Json(name = "qa_user_name")
    val qaUserName: String,
    @Json(name = "question")
    val question: String
) {
    @JsonClass(generateAdapter = true)
    data class AnswerItem(
        @Json(name = "answer")
        val answer: String,
        @Json(name = "answer_user_name")
        val answerUserName: String,
        @Json(name = "id")
        val id: Int
    )
}
