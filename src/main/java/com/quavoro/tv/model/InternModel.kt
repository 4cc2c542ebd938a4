/*
 * Maps an internship listing from JSON. Every field has a default except address, so address is
 * the only key a payload must carry.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "uuid")
    val internUuid: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "internship_duration")
    val internshipDuration: String = "",
    @Json(name = "day_per_week")
    val daysPerWeek: String = "",
    @Json(name = "salary_scope")
    val salaryScope: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "is_collect")
    val isCollect: Boolean = false,
    @Json(name = "hope_you")
    val hopeYou: List<String> = emptyList(),
    @Json(name = "degree")
    val degree: String = "",
    @Json(name = "is_xz")
    val isXz: Boolean = false,
    @Json(name = "hr_username")
    val hrUsername: String = "",
    @Json(name = "address")
    val address: String,
    @Json(name = "job")
    val job: String = "",
    @Json(name = "is_deliver")
    val isDeliver: Int = 0,
    @Json(name = "company_uuid")
    val companyUuid: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "is_appointment")
    val isAppointment : Int = 0,
    val doubleSelectId: String = "",
)
