/*
 * Holds one company entry from an HTTP response, with each property bound to a snake_case JSON
 * key. Every property has a default, so a key absent from the JSON leaves an empty string, zero or
 * a freshly built JobLabel.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; jobLabel is the only nullable property, so only it can hold an
 * explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class CompanyCollectionModel(
    @Json(name = "company_status")
    val companyStatus: String = "",
    @Json(name = "company_type")
    val companyType: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "end_time")
    val endTime: String = "",
    @Json(name = "industry")
    val industry: String = "",
    @Json(name = "intern_num")
    val internNum: Int = 0,
    @Json(name = "is_financing")
    val isFinancing: String = "",
    @Json(name = "job_label")
    val jobLabel: JobLabel? = JobLabel(),
    @Json(name = "keyjob")
    val keyJob: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "scale")
    val scale: String = "",
    @Json(name = "sort_uuid_build_time")
    val sortUuidBuildTime: String = "",
    @Json(name = "start_time")
    val startTime: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "uuid_build_time")
    val uuidBuildTime: String = ""
)
