/*
 * Describes the JSON body of a campus company list. It has a top-level "data" array, and each item
 * holds one company's display fields, an ad slot and a city list. @Json maps each Kotlin property
 * to a JSON key that often differs from its name.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampusCompanyListResponse(
    @Json(name = "data")
    val data: List<Data> = emptyList()
) {
    /**
     * Every property has a default, so any key may be absent. companyUuid and the two Int counts
     * are non-null and take their declared defaults when missing, while every other property falls
     * back to null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "chapter_title")
        val companyName: String? = null,
        @Json(name = "xz_company_uuid")
        val companyUuid: String = "",
        @Json(name = "company_logo")
        val companyLogo: String? = null,
        @Json(name = "ipo")
        val ipo: String? = null,
        @Json(name = "industry")
        val industry: String? = null,
        @Json(name = "scale")
        val scale: String? = null,
        @Json(name = "interns_num")
        val internsNum: Int = 0,
        @Json(name = "apply_time")
        val applyTime: String? = null,
        @Json(name = "overtime_status")
        val overtimeStatus: Int = 0,
        @Json(name = "company_type")
        val companyType: String? = null,
        @Json(name = "stype")
        val stype: String? = null,
        @Json(name = "adInfo")
        val adInfo: AdBean? = null,
        @Json(name = "mxa_data")
        val eventData: String? = null,
        @Json(name = "simple_name")
        val simpleName: String? = null,
        @Json(name = "city")
        val city: List<String>? = null
    )
}
