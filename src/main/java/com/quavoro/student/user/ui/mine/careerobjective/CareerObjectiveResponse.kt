/*
 * Holds a career-objective record that Moshi maps to and from JSON by the listed key names; every
 * property is nullable and defaults to an empty list, empty string or zero.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareerObjectiveResponse(
    @Json(name = "cities") var cities: List<String>? = listOf(),
    @Json(name = "industries") var industries: List<String>? = listOf(),
    @Json(name = "jobs") var jobs: List<String>? = listOf(),
    @Json(name = "nature") var nature: String? = "",
    @Json(name = "internshipTime") var internshipTime: String? = "",
    @Json(name = "reportTime") var reportTime: String? = "",
    @Json(name = "dayperweek") var dayperweek: Int? = 0,
)
