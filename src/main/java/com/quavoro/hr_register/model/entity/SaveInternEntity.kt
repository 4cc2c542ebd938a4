/*
 * Moshi data class whose properties are read from and written to JSON under the snake_case keys
 * named in each annotation.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen builds the adapter, and every property has a default, so missing JSON keys fall back to
 * empty strings or false.
 */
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
    var jobCate: String = ""
)
