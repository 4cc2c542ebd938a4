/*
 * Moshi-mapped content and type strings, each defaulting to an empty string.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveImageModel(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "type")
    val type: String = ""
)
