/*
 * Moshi model with a url string and an isFinish flag, each taking its default when the key is
 * absent.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouterModel(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "isFinish")
    val isFinish: Boolean = false
)
