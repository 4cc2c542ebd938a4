/*
 * Moshi-readable holder for one page of intern results: an update flag, the intern list and a page
 * count, keyed by snake_case JSON names.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternListModel (
    @Json(name = "is_update")
    val isUpdate: Boolean = false,
    @Json(name = "intern_info")
    val data: MutableList<InternResponse>? = null,
    @Json(name = "total_page")
    val totalPage: Int = 0
)
