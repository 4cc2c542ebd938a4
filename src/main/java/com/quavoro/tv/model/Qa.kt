/*
 * Describes a question, who asked it, whether it is the user's own, and its list of answers. Each
 * value is mapped from a snake_case JSON key, and AnswerItem is a nested JSON object type.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Qa(
    @Json(name = "id") val id: Int,
    @Json(name = "answer_items") val answerItems: List<AnswerItem>,
    @Json(name = "is_mine") val isMine: Boolean,
    @Json(name = "qa_user_name") val qaUserName: String,
    @Json(name = "question") val question: String,
) {
    @JsonClass(generateAdapter = true)
    data class AnswerItem(
        @Json(name = "answer") val answer: String,
        @Json(name = "answer_user_name") val answerUserName: String,
        @Json(name = "id") val id: Int,
    )
}
