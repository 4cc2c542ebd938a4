/*
 * Describes the JSON shape of a school-and-major record that holds a list of intern entries, with
 * Moshi field names on every property. Every property has a default, so a missing key becomes an
 * empty list, an empty string or zero.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The top-level object holds the interns list plus the major and school strings;
 * MajorDeliveryModelJsonAdapter reads and writes exactly these three keys.
 */
@JsonClass(generateAdapter = true)
data class MajorDeliveryModel(
    @Json(name = "interns")
    val interns: List<Intern> = listOf(),
    @Json(name = "major")
    val major: String = "",
    @Json(name = "school")
    val school: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class Intern(
        @Json(name = "c_tags")
        val cTags: List<String> = listOf(),
        @Json(name = "city")
        val city: String = "",
        @Json(name = "company")
        val company: String = "",
        @Json(name = "company_uuid")
        val companyUuid: String = "",
        @Json(name = "date")
        val date: String = "",
        @Json(name = "dayPerWeek")
        val dayPerWeek: Int = 0,
        @Json(name = "degree")
        val degree: String = "",
        @Json(name = "hope_you")
        val hopeYou: List<String> = listOf(),
        @Json(name = "industry")
        val industry: String = "",
        @Json(name = "ipo")
        val ipo: String = "",
        @Json(name = "job")
        val job: String = "",
        @Json(name = "logo")
        val logo: String = "",
        @Json(name = "month_num")
        val monthNum: Int = 0,
        @Json(name = "salary_desc")
        val salaryDesc: String = "",
        @Json(name = "scale")
        val scale: String = "",
        @Json(name = "uuid")
        val uuid: String = "",
        @Json(name = "xiaozhao_type")
        val xiaozhaoType: String = ""
    )
}
