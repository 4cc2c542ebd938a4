/*
 * Moshi model of one calendar filter option: display name, integer search type, background image
 * and color string, each defaulting to empty or zero.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarFilterConditionResponse(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "search_type")
    val searchType: Int = 0,
    @Json(name = "back_group_img")
    val backGroupImg: String = "",
    @Json(name = "color")
    val color: String = "",
)
