/*
 * Describes one calendar page: a CalendarInfo list, an integer from rest_num, and link, sub_tips,
 * time, tips and week strings, each defaulting to empty or zero when absent.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarPagerData(
    @Json(name = "info") val info: List<CalendarInfo> = listOf(),
    @Json(name = "link") val link: String = "",
    @Json(name = "rest_num") val restNum: Int = 0,
    @Json(name = "sub_tips") val subTips: String = "",
    @Json(name = "time") val time: String = "",
    @Json(name = "tips") val tips: String = "",
    @Json(name = "week") val week: String = ""
)
