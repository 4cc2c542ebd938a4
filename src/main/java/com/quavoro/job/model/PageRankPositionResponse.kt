/*
 * Pairs a tab_name string with a data list of PositionWikiJobResponse, both defaulting to empty,
 * and is Parcelable through @Parcelize.
 */
package com.quavoro.job.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PageRankPositionResponse(
    @Json(name = "tab_name")val tabName: String = "",
    @Json(name = "data")val rankList: List<PositionWikiJobResponse> = emptyList()
): Parcelable
