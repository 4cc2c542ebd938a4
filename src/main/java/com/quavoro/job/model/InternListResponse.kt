/*
 * Both lists default to null, so missing data or ad_infos keys still yield an instance.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternListResponse(
    @Json(name = "data")
    val data: List<InternResponse>? = null,
    @Json(name = "ad_infos")
    val adInfos: List<AdContent>? = null,
)
