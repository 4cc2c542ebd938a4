/*
 * JSON model for content text and a next_page number, defaulting to "" and 0.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeNextCaseModel(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "next_page")
    val nextPage: Int = 0
)
