/*
 * Moshi data model for a JSON object holding two optional lists, "sx" and "xz", whose items carry
 * the same eight fields. The lists are nullable, so their keys may be absent or null. Every item
 * field is non-null, so an item missing any field fails to parse.
 */
package com.quavoro.message.ui.todayopportunity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayOpportunityEntity(
    @Json(name = "sx") val sx: List<Sx>?,
    @Json(name = "xz") val xz: List<Xz>?,
) {
    @JsonClass(generateAdapter = true)
    data class Sx(
        @Json(name = "intern_uuid") val uuid: String,
        @Json(name = "city") val city: String,
        @Json(name = "company_name") val companyName: String,
        @Json(name = "intern_name") val internName: String,
        @Json(name = "log_url") val logUrl: String,
        @Json(name = "salary_desc") val salaryDesc: String,
        @Json(name = "scale") val scale: String,
        @Json(name = "tags") val tags: List<String>
    )

    /**
     * Xz has the same JSON keys and types as Sx but is a distinct type, so Moshi needs a separate
     * adapter for each.
     */
    @JsonClass(generateAdapter = true)
    data class Xz(
        @Json(name = "intern_uuid") val uuid: String,
        @Json(name = "city") val city: String,
        @Json(name = "company_name") val companyName: String,
        @Json(name = "intern_name") val internName: String,
        @Json(name = "log_url") val logUrl: String,
        @Json(name = "salary_desc") val salaryDesc: String,
        @Json(name = "scale") val scale: String,
        @Json(name = "tags") val tags: List<String>
    )
}
