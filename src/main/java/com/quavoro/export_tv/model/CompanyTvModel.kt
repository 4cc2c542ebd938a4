package com.quavoro.export_tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A company's campus-talk video or live (GET /api/v1/app/company/{company_uuid}/activities).
 */
@JsonClass(generateAdapter = true)
data class CompanyTvModel(
    @Json(name = "id") val id: Long,
    @Json(name = "cover") val cover: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = ""
)
