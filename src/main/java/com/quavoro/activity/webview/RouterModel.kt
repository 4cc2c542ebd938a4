/*
 * Moshi-mapped pair of a url string and an isFinish flag, defaulting to empty and false.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouterModel(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "isFinish")
    val isFinish: Boolean = false
)
