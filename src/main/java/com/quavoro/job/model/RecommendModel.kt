/*
 * Holds one page of recommended positions plus current and total page numbers; missing keys give
 * an empty list or zero.
 */
package com.quavoro.job.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "data")
    val data: List<RecommendPositionModel> = listOf(),
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "total_page")
    val totalPage: Int = 0
) : Parcelable
