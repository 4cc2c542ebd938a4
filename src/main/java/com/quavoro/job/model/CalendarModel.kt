/*
 * Holds calendar pages from the "data" key and a flag from "is_show", both defaulting when absent.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarModel(@Json(name = "data") val calendarPagerData: List<CalendarPagerData> = listOf(),
                         @Json(name = "is_show") val isShow: Boolean = false)
