/*
 * Single nullable title field that defaults to an empty string.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class CalendarInfo(
    @Json(name="title") val title: String? = ""
)
