/*
 * Request body with answer and question ids plus comment text; all three fields are required and
 * non-null.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentsRequest (
    @Json(name = "answer_id") val answerId: Long,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "content") val content: String,
)
