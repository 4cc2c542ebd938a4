/*
 * Holds the company and HR names of a resume view event; both are required and read from
 * snake_case keys.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeViewInfo(
    @Json(name = "company_name") val companyName: String,
    @Json(name = "hr_name") val hrName: String,
)
