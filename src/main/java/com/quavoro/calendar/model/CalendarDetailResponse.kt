/*
 * Moshi model for a calendar detail reply holding tip texts, a subscription flag and info entries;
 * absent keys take the empty defaults.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarDetailResponse(
    @Json(name = "tips")
    val tips: String = "",
    @Json(name = "sub_tips")
    val subTips: String = "",
    @Json(name = "is_sub")
    val isSub: Boolean = false,
    @Json(name = "data")
    val list: List<CalendarInfoResponse> = emptyList()
)
