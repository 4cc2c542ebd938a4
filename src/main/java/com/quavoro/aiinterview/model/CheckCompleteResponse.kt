/*
 * Moshi-generated model for a completion-check reply, carrying a log id, media URLs and missed
 * modules. Every field has a default, so absent JSON keys become empty strings, an empty list or
 * false.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCompleteResponse(
    @Json(name = "backgroundImageUrl")
    val backgroundImageUrl: String = "",
    @Json(name = "isMissing")
    val isMissing: Boolean = false,
    @Json(name = "logId")
    val logId: String = "",
    @Json(name = "missData")
    val missData: List<ExaminationInfoBean.Module> = listOf(),
    @Json(name = "questionVideoUrl")
    val questionVideoUrl: String = ""
)
