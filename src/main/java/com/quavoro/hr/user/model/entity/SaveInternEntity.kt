/*
 * Holds a job name, degree, job info, an is_xz boolean and a job category for JSON exchange. Every
 * field defaults to an empty string or false.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveInternEntity(
    @Json(name = "job_name")
    var jobName: String = "",
    @Json(name = "degree")
    var degree: String = "",
    @Json(name = "job_info")
    var jobInfo: String = "",
    @Json(name = "is_xz")
    var isXz: Boolean = false,
    @Json(name = "job_cate")
    var jobCate: String = "",
)
