/*
 * Moshi model with content and type strings, both optional and each falling back to its declared
 * default.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveImageModel (
    @Json(name = "content")
    val content: String = "",
    @Json(name = "type")
    val type: String = "",
)
