/*
 * Holds an internship's fields, its company's name and uuid, and several Boolean and Int flags,
 * each mapped to a snake_case JSON key for a Moshi-generated adapter.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is required except hopeYou, which defaults to an empty list when built without
 * it; isAppointment and isDeliver are Int rather than Boolean.
 */
@JsonClass(generateAdapter = true)
data class HallInternInfo(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "internship_duration")
    val internshipDuration: String,
    @Json(name = "day_per_week")
    val dayPerWeek: String,
    @Json(name = "salary_scope")
    val salaryScope: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "is_collect")
    val isCollect: Boolean,
    @Json(name = "hope_you")
    val hopeYou: List<String> = listOf(),
    @Json(name = "degree")
    val degree: String,
    @Json(name = "is_xz")
    val isXz: Boolean,
    @Json(name = "address")
    val address: String,
    @Json(name = "job")
    val job: String,
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "company_uuid")
    val companyUuid: String,
    @Json(name = "is_appointment")
    val isAppointment: Int,
    @Json(name = "is_deliver")
    val isDeliver: Int
)
