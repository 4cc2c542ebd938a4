package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default. A missing key gets the default, while an explicit
 * JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class CareerObjectiveResponse(
    @Json(name = "cities")  val cities: List<String>? = emptyList(),
    @Json(name = "industries")  val industries: List<String>? = emptyList(),
    @Json(name = "jobs")  val jobs: List<String>? = emptyList(),
    @Json(name = "nature")  val nature: String? = "",
    @Json(name = "internshipTime")  val internshipTime: String? = "",
    @Json(name = "reportTime")  val reportTime: String? = "",
    @Json(name = "dayperweek")  val dayperweek: Int? = 0
) {
    /** The kind of work (internship or campus job) is chosen. */
    val isResumeCompleted: Boolean get() = !nature.isNullOrEmpty()

    /** Where and what: at least one city and one job category. */
    val isPreferCompleted: Boolean get() = !cities.isNullOrEmpty() && !jobs.isNullOrEmpty()

    /** At least one industry of interest. */
    val isInterestCompleted: Boolean get() = !industries.isNullOrEmpty()
}
