package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A major of the position wiki head with its wiki jobs; absent keys give 0 or empty.
 */
@JsonClass(generateAdapter = true)
data class RecommendPositionResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "major") val title: String = "",
    @Json(name = "baike") val jobList: List<PositionWikiJobResponse> = emptyList()
)
