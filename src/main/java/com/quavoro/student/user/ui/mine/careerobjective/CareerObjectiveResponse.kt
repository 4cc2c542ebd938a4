package com.quavoro.student.user.ui.mine.careerobjective

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only to keys absent from the JSON; an explicit null stays null, since every field
 * is nullable.
 */
@JsonClass(generateAdapter = true)
data class CareerObjectiveResponse(
    @Json(name = "cities") val cities: List<String>? = listOf(),
    @Json(name = "industries") val industries: List<String>? = listOf(),
    @Json(name = "jobs") val jobs: List<String>? = listOf(),
    @Json(name = "nature") val nature: String? = "",
    @Json(name = "internshipTime") val internshipTime: String? = "",
    @Json(name = "reportTime") val reportTime: String? = "",
    @Json(name = "dayperweek") val dayperweek: Int? = 0,
)
