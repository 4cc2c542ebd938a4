/*
 * Moshi model for one page of campus job postings. The outer object carries the page number, the
 * total and a list of Data entries, and each entry nests a JobLabel of flags.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so absent keys parse to an empty list or zero.
 */
@JsonClass(generateAdapter = true)
data class CompanyCampusJob(
    @Json(name = "data") val list: List<Data> = emptyList(),
    @Json(name = "pageNumber") val pageNumber: Int = 0,
    @Json(name = "total") val total: Int = 0,
) {
    /**
     * Day, month count and salary values arrive as strings defaulting to "0" or empty, so any
     * numeric use needs parsing first.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "city") val city: String = "",
        @Json(name = "day") val day: String = "0",
        @Json(name = "degree") val degree: String = "",
        @Json(name = "ftype") val ftype: String = "",
        @Json(name = "hope_you") val hopeYou: List<String> = emptyList(),
        @Json(name = "is_view") val isView: Boolean = false,
        @Json(name = "is_xz") val isXz: Boolean = false,
        @Json(name = "job_label") val jobLabel: JobLabel = JobLabel(),
        @Json(name = "maxsal") val maxsal: String = "",
        @Json(name = "minsal") val minsal: String = "",
        @Json(name = "month_num") val monthNum: String = "0",
        @Json(name = "name") val name: String = "",
        @Json(name = "refresh") val refresh: String = "",
        @Json(name = "salary_desc") val salaryDesc: String = "",
        @Json(name = "uuid") val uuid: String = ""
    ) {
        /**
         * An absent job_label object yields a JobLabel with both flags false.
         */
        @JsonClass(generateAdapter = true)
        data class JobLabel(
            @Json(name = "is_ji") val isJi: Boolean = false,
            @Json(name = "is_quick") val isQuick: Boolean = false
        )
    }
}
