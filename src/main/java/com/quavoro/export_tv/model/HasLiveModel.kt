package com.quavoro.export_tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a live is on (GET /api/v1/app/live/status): code 10 means one is live.
 */
@JsonClass(generateAdapter = true)
data class HasLiveModel(
    @Json(name = "code") val code: Int
)
