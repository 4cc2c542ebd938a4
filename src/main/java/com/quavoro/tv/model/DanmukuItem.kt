/*
 * One JSON item holding text content and an integer offset_time, both required.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DanmukuItem(
    @Json(name = "content")
    val content: String,
    @Json(name = "offset_time")
    val offsetTime: Int
)
