/*
 * Moshi message with a required name and an optional data string that falls back to its declared
 * default.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSendDataModel (
    @Json(name = "name")
    val name: String,
    @Json(name = "data")
    val data: String = "", // 参数
)
