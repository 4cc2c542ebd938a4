/*
 * Wraps a recommendation payload of intern entries and ad entries; either list stays null when its
 * key is absent.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendJobResponse(
    @Json(name = "intern_info")
    val interns: List<InternResponse>? = null,
    @Json(name = "ad_infos")
    val adInfos: List<AdContent>? = null
)
