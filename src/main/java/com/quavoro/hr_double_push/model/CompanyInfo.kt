/*
 * JSON model for a company with uuid, name, logo and law_name, each defaulting to an empty string
 * when absent.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfo(
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "logo")
    val logo: String = "",
    @Json(name = "law_name")
    val law_name: String = ""
)
