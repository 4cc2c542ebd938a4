/*
 * Holds one calendar entry parsed from JSON, mapping snake_case keys onto properties; a missing
 * key falls back to an empty string, link type 1 or false.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarTaskResponse(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "start_time")
    val startTime: String = "",
    @Json(name = "end_time")
    val endTime: String = "",
    @Json(name = "location")
    val location: String = "",
    @Json(name = "link")
    val link: String = "",
    @Json(name = "link_type")
    val linkType: Int = 1,
    @Json(name = "time")
    val time: String = "",
    @Json(name = "comment")
    val comment: String = "",
    var isHistoricalDivider: Boolean = false
)
