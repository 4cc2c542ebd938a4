/*
 * Moshi model of one calendar info entry: title, icon, subscription flag and its task list, with
 * empty defaults for absent keys.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarInfoResponse(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "is_sub")
    val isSub: Boolean = false,
    @Json(name = "data")
    val list: List<CalendarTaskResponse> = emptyList()
)
