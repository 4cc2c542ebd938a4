package com.quavoro.activity.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 安全距离
 */
@JsonClass(generateAdapter = true)
data class SafeAreaModel(
    @Json(name = "left")
    var left: Int = 0,
    @Json(name = "top")
    var top: Int = 0,
    @Json(name = "right")
    var right: Int = 0,
    @Json(name = "bottom")
    var bottom: Int = 0
)
