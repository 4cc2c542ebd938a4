/*
 * Moshi model of a calendar home reply: a date string plus colored scheme entries, with year,
 * month and day derived from the date at construction.
 */
package com.quavoro.calendar.model

import android.graphics.Color
import com.quavoro.ktutils.core.parseToCalendar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class CalendarHomeResponse(
    @Json(name = "time")
    val time: String = "",
    @Json(name = "data")
    val data: List<SchemeData> = emptyList(),
) {

    @Json(ignore = true)
    val year: Int
    @Json(ignore = true)
    val month: Int
    @Json(ignore = true)
    val day: Int

    init {
        val calendar = time.parseToCalendar("yyyy-MM-dd")
        year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so a March date yields 2.
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
    }


    @JsonClass(generateAdapter = true)
    data class SchemeData(
        @Json(name = "title")
        val title: String = "",
        @Json(name = "color")
        val color: String = "0",
    ) {

        @Json(ignore = true)
        val colorInt: Int = runCatching {
            // A value such as 0xFF3366 becomes #FF3366 for parseColor; anything it rejects,
            // including the default "0", gives 0.
            Color.parseColor(color.replace("0x","#"))
        }.getOrDefault(0)
    }
}
