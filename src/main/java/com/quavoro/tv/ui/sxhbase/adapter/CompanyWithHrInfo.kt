/*
 * Holds a company and its HR contact as read from JSON; hr_name may be absent from the JSON, and
 * then hrName takes its declared default.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyWithHrInfo(
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "hr_name") val hrName: String = "",
    @Json(name = "hr_uuid") val hrUuid: String
)
