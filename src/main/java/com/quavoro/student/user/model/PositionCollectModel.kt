/*
 * Models one position record decoded from JSON by Moshi, with each snake_case key mapped through
 * @Json to a camelCase property. Every property has a default, so a key missing from the payload
 * leaves an empty string, zero, false or an empty list in place. The nested JobLabel groups five
 * boolean flags under the job_label key.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter applies the constructor defaults only when a key is absent; an explicit
 * JSON null for any non-nullable property makes Moshi throw JsonDataException. jobLabel is the
 * only nullable property, so a null job_label gives null, while a missing one gives a default
 * JobLabel().
 */
@JsonClass(generateAdapter = true)
data class PositionCollectModel(
    @Json(name = "admin_info")
    val adminInfo: String = "",
    @Json(name = "attraction")
    val attraction: List<String> = listOf(),
    @Json(name = "city")
    val city: String = "",
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "company_status")
    val companyStatus: String = "",
    @Json(name = "company_type")
    val companyType: String = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "day")
    val day: Int = 0,
    @Json(name = "degree")
    val degree: String = "",
    @Json(name = "hope_you")
    val hopeYou: List<String> = listOf(),
    @Json(name = "industry")
    val industry: String = "",
    @Json(name = "info")
    val info: String = "",
    @Json(name = "intern_type")
    val internType: Int = 0,
    @Json(name = "is_deliver")
    val isDeliver: Boolean = false,
    @Json(name = "is_financing")
    val isFinancing: String = "",
    @Json(name = "job_label")
    val jobLabel: JobLabel? = JobLabel(),
    @Json(name = "linkedin_num")
    val linkedinNum: Int = 0,
    @Json(name = "maxsal")
    val maxsal: Int = 0,
    @Json(name = "minsal")
    val minsal: Int = 0,
    @Json(name = "month_num")
    val monthNum: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "refresh_time")
    val refreshTime: String = "",
    @Json(name = "salary_desc")
    val salaryDesc: String = "",
    @Json(name = "scale")
    val scale: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "tag")
    val tag: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "uuid_build_time")
    val uuidBuildTime: String = ""
) {
    // Each flag defaults to false, so an empty job_label object decodes to a label with all five
    // flags false.
    @JsonClass(generateAdapter = true)
    data class JobLabel(
        @Json(name = "is_double_selection")
        val isDoubleSelection: Boolean = false,
        @Json(name = "is_hirer")
        val isHirer: Boolean = false,
        @Json(name = "is_hr")
        val isHr: Boolean = false,
        @Json(name = "is_ji")
        val isJi: Boolean = false,
        @Json(name = "is_quick")
        val isQuick: Boolean = false
    )
}
