/*
 * Declares a user profile record whose adapter Moshi code generation builds from the snake_case
 * names in the Json annotations. Every property is non-null and has no default, so each listed key
 * must be present and non-null when parsed.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingUserInfo(
    @Json(name = "access_ip") val accessIp: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "degree") val degree: String,
    @Json(name = "exp_city_list") val expCityList: List<String>,
    @Json(name = "exp_industry_list") val expIndustryList: List<String>,
    @Json(name = "exp_job_list") val expJobList: List<String>,
    @Json(name = "gender") val gender: Int,
    @Json(name = "graduate_year") val graduateYear: Int,
    @Json(name = "ip_region") val ipRegion: String,
    @Json(name = "major") val major: String,
    @Json(name = "school_name") val schoolName: String,
    @Json(name = "school_tags") val schoolTags: String,
    @Json(name = "username") val username: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "whoami") val whoami: Boolean,
)
