/*
 * Holds one position record that Moshi reads from JSON. Each property is bound to a JSON key
 * through @Json, so a Kotlin name can differ from its key; for example, hopeYou is read from
 * hope_you.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this class's adapter. No property is nullable or has a default, so that
 * adapter rejects JSON that leaves out any key or gives null.
 */
@JsonClass(generateAdapter = true)
data class PositionsModel(
    @Json(name = "c_tags") val cTags: List<String>,
    @Json(name = "city") val city: String,
    @Json(name = "company") val company: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "date") val date: String,
    @Json(name = "dayPerWeek") val dayPerWeek: Int,
    @Json(name = "degree") val degree: String,
    @Json(name = "hope_you") val hopeYou: List<String>,
    @Json(name = "industry") val industry: String,
    @Json(name = "ipo") val ipo: String,
    @Json(name = "job") val job: String,
    @Json(name = "logo") val logo: String,
    @Json(name = "month_num") val monthNum: Int,
    @Json(name = "salary_desc") val salaryDesc: String,
    @Json(name = "scale") val scale: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "xiaozhao_type") val xiaozhaoType: String
)
