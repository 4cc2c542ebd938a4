/*
 * Holds one recommended TV entry from JSON, with each property mapped to its snake_case key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here begin_time is a String, not the Long used in RecommendLiveModel, so the two models need
 * different JSON shapes.
 */
@JsonClass(generateAdapter = true)
data class RecommendTv(
    @Json(name = "begin_time") val beginTime: String,
    @Json(name = "id") val id: Int,
    @Json(name = "logo") val logo: String,
    @Json(name = "title") val title: String,
    @Json(name = "state_code") val stateCode: Int,
    @Json(name = "state_desc") val stateDesc: String,
)
