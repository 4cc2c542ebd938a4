/*
 * Holds the profile and job-intention data that is passed to StudentAuthService.loginSuccessJump,
 * and Moshi reads and writes it as JSON. Any key missing from the JSON falls back to the
 * constructor default declared here.
 */
package com.quavoro.student.user_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isCustomMajorType is marked ignore, so it never reaches or comes from JSON and is false on every
 * parsed object.
 */
@JsonClass(generateAdapter = true)
data class GuideDataResponse(
    @Json(name = "is_complete") val isComplete: Boolean = false,
    @Json(name = "oversea") var oversea: Int = 0,
    @Json(name = "school") var school: String? = null,
    @Json(name = "degree") var degree: String? = null,
    @Json(name= "graduate_time") var graduateTime: String? = null,
    @Json(name = "major") var major: String? = null,
    @Json(name = "intention") var intention: Int = 0,
    @Json(name = "exp_city") var expCity: List<String>? = null,
    @Json(name = "exp_job") var expJobs: List<String>? = null,
    @Json(name = "nature") var nature: String? = null,
    @Json(name = "major_type")var majorType:String="",
    @Json(ignore = true) var isCustomMajorType:Boolean = false
) {
    companion object
}
