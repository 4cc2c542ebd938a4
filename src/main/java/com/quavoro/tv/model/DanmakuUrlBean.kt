/*
 * JSON wrapper carrying one required path string.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DanmakuUrlBean(
    @Json(name = "path")
    val path: String
)
