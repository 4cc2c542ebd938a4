/*
 * Moshi model of four integer insets (left, top, right, bottom), each defaulting to zero when its
 * key is absent from the JSON.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafeAreaModel (
    @Json(name = "left")
    val left: Int = 0, // 左偏移
    @Json(name = "top")
    val top: Int = 0, // 上偏移
    @Json(name = "right")
    val right: Int = 0, // 右偏移
    @Json(name = "bottom")
    val bottom: Int = 0 // 下偏移
)
