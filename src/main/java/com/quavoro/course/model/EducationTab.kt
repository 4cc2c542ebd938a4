/*
 * Moshi model for one course tab: page id, type, name, color and two style strings.
 */
package com.quavoro.course.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because of the defaults, absent keys decode to 0, stype 1 or an empty string.
 */
@JsonClass(generateAdapter = true)
data class EducationTab(
    @Json(name = "page_id")
    val pageId: Int = 0,
    @Json(name = "stype")
    val stype: Int = 1,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "color")
    val color: String = "",
    @Json(name = "select_style")
    val selectStyle: String = "",
    @Json(name = "unselect_style")
    val unselectStyle: String = ""
)
