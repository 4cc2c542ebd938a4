/*
 * JSON model pairing an optional living_info with a roomId that defaults to 0.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckLive(
    @Json(name = "living_info")
    val livingInfo: LiveInfo? = null,
    val roomId: Long = 0
)
