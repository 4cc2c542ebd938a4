/*
 * Moshi-parsed page of intern search results holding items, ads, a page number and a total.
 */
package com.quavoro.job.ui.search.intern

import com.quavoro.job.model.AdContent
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi skips showData, so it stays empty after parsing; missing fields take these defaults, while
 * explicit nulls reach the nullable ones.
 */
@JsonClass(generateAdapter = true)
data class SearchInternResponse(
    @Json(name = "data")
    val data: List<InternResponse>? = emptyList(),
    @Json(name = "ad_infos")
    val adInfos: List<AdContent>? = null,
    @Json(name = "pageNumber")
    val pageNumber: Int? = 0,
    @Json(name = "total")
    val total: Int = 0,
    @Json(ignore = true)
    val showData: List<IInternHolder> = emptyList()
)
