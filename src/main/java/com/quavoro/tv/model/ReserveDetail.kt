/*
 * Models a decoded JSON object that holds times both as strings and as Long timestamps, along with
 * Int flags and counts. It also carries two optional lists whose elements are the nested Company
 * and Job classes.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only companyList and jobList accept a JSON null; every other property must be present and
 * non-null for decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class ReserveDetail(
        @Json(name = "company_list") val companyList: List<Company>?,
        @Json(name = "end_time") val endTime: String,
        @Json(name = "start_timestamp") val startTimestamp: Long,
        @Json(name = "follow_wechat_account") val followWechatAccount: Int,
        @Json(name = "id") val id: Int,
        @Json(name = "is_subscribe") val isSubscribe: Int,
        @Json(name = "job_list") val jobList: List<Job>?,
        @Json(name = "job_total") val jobTotal: Int,
        @Json(name = "start_time") val startTime: String,
        @Json(name = "end_timestamp") val endTimestamp: Long,
        @Json(name = "share_url") val shareUrl: String,
        @Json(name = "title") val title: String
) {
    /**
     * Each company entry requires all three string fields.
     */
    @JsonClass(generateAdapter = true)
    data class Company(
            @Json(name = "law_name") val lawName: String,
            @Json(name = "logo_url") val logoUrl: String,
            @Json(name = "uuid") val uuid: String
    )

    /**
     * The Kotlin property salaryDesc is filled from the JSON key salary_scope, so renaming the
     * property does not change the key it reads.
     */
    @JsonClass(generateAdapter = true)
    data class Job(
            @Json(name = "city") val city: String,
            @Json(name = "company_law_name") val companyLawName: String,
            @Json(name = "company_logo_url") val companyLogoUrl: String,
            @Json(name = "company_uuid") val companyUuid: String,
            @Json(name = "degree") val degree: String,
            @Json(name = "hope_you") val hopeYou: String,
            @Json(name = "name") val name: String,
            @Json(name = "salary_scope") val salaryDesc: String,
            @Json(name = "uuid") val uuid: String
    )
}
