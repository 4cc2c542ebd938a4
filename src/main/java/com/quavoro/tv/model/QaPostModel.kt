/*
 * Holds an answer submission whose option_ids string is required, while content and is_correct may
 * be null.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QaPostModel(
    @Json(name = "content")
    val content: String?,
    @Json(name = "option_ids")
    val optionIds: String,
    @Json(name = "is_correct")
    val isCorrect: Int?
)
