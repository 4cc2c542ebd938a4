/*
 * Holds optional interns and ad_infos lists, both null by default, and has a Moshi-generated
 * adapter.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverseaJobResponse(
    @Json(name = "interns")
    val interns: List<InternResponse>? = null,
    @Json(name = "ad_infos")
    val adInfos: List<AdContent>? = null
)
