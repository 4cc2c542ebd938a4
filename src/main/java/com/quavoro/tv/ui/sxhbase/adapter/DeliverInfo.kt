/*
 * Holds company, intern and student names with their uuids, mapped to snake_case JSON keys; every
 * property is required and none has a default.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverInfo(
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "intern_name") val internName: String,
    @Json(name = "intern_uuid") val internUuid: String,
    @Json(name = "student_name") val studentName: String,
    @Json(name = "student_uuid") val studentUuid: String
)
