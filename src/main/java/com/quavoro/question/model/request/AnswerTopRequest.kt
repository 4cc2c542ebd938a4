/*
 * Request body carrying a question id, an answer id and an integer operate code, sent under
 * snake_case JSON keys.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnswerTopRequest (
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "answer_id") val answerId: Long,
    @Json(name = "operate") val operate: Int
) {
    companion object
}
