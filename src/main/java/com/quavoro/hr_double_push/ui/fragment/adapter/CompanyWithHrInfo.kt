/*
 * Carries the company and HR fields of an add-intern message payload, read from snake_case JSON
 * keys.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only hr_name may be absent from the JSON, and it then defaults to empty.
 */
@JsonClass(generateAdapter = true)
data class CompanyWithHrInfo(
    @Json(ignore = false,name = "company_name") val companyName:String,
    @Json(ignore = false,name = "company_uuid") val companyUuid:String,
    @Json(ignore = false,name = "hr_name") val hrName:String = "",
    @Json(ignore = false,name = "hr_uuid") val hrUuid:String,

)
