/*
 * Header data for a position wiki page, holding job entries and major recommendations.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists default to null, so callers can tell an absent key from an empty list.
 */
@JsonClass(generateAdapter = true)
data class PositionWikiHeadResponse(
    @Json(name = "job") val jobs: List<PositionWikiJobResponse>? = null,
    @Json(name = "major") val majors: List<RecommendPositionResponse>? = null,
)
