/*
 * Request body with answer, question and comments ids, text content and a replyId; replyId is the
 * only field that may be null.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReplyRequest (
    @Json(name = "answer_id") val answerId: Long,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "comments_id") val commentsId: Long,
    @Json(name = "content") val content: String,
    @Json(name = "reply_id") val replyId: Long?
)
