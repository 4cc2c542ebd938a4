package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//校招模型
@JsonClass(generateAdapter = true)
data class CampusResponse(
    @Json(name = "pageNumber") val pageNumber: Int = 0,
    @Json(name = "data") val data: List<InternResponse>? = null,
    @Json(name = "ad_infos") val adInfos: List<AdContent>? = null,
)
