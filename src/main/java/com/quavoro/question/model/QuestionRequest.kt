/*
 * Request body for a question: title, description and topic are required, while newTopic and
 * internUuid may be null.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionRequest(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "topic") val topic: List<String>,
    @Json(name = "new_topic") val newTopic: String?,
    @Json(name = "intern_uuid") val internUuid: String?,
)
