/*
 * Response holding optional intern and ad lists from the JSON keys interns and ad_infos, both
 * defaulting to null.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternJobResponse(
    @Json(name = "interns") val interns: List<InternResponse>? = null,
    @Json(name = "ad_infos") val adInfos: List<AdContent>? = null,
)
