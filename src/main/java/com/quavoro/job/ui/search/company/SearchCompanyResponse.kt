/*
 * Models a company search response as Moshi-parsed data classes. It holds a list of result entries
 * with a total count and a kd_type string. Each entry carries company details, optional ad and tv
 * info, and an optional course.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.model.AdContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills missing keys with the defaults, so an absent data key gives an empty
 * list and an absent total_count gives 0.
 */
@JsonClass(generateAdapter = true)
data class SearchCompanyResponse(
    @Json(name = "data")
    val data: List<SearchResultBean> = listOf(),
    @Json(name = "kd_type")
    val kdType: String? = "",
    @Json(name = "total_count")
    val totalCount: Int = 0
) {
    /**
     * Non-nullable fields such as city, company_uuid, industry, scale and is_view take their
     * default when the key is missing. An explicit JSON null for any of them makes parsing fail.
     */
    @JsonClass(generateAdapter = true)
    data class SearchResultBean(
        @Json(name = "adInfo")
        val adInfo: AdBean? = AdBean(),
        @Json(name = "c_desc")
        val cDesc: String? = "",
        @Json(name = "c_tags")
        val cTags: List<String>? = listOf(),
        @Json(name = "city")
        val city: String = "",
        @Json(name = "company")
        val company: String? = "",
        @Json(name = "company_type")
        val companyType: String? = "",
        @Json(name = "company_uuid")
        val companyUuid: String = "",
        @Json(name = "industry")
        val industry: String = "",
        @Json(name = "intern_num")
        val internNum: Int? = 0,
        @Json(name = "is_on_stock")
        val isOnStock: Boolean? = false,
        @Json(name = "is_view")
        val isView: Boolean = false,
        @Json(name = "linkedin_num")
        val linkedinNum: Int? = 0,
        @Json(name = "logo")
        val logo: String? = "",
        @Json(name = "mxa_data")
        val mxaData: String? = "",
        @Json(name = "relate_num")
        val relateNum: Int? = 0,
        @Json(name = "scale")
        val scale: String = "",
        @Json(name = "stock_status")
        val stockStatus: String? = "",
        @Json(name = "stype")
        val stype: String? = "",
        @Json(name = "tvInfo")
        val tvInfo: AdContent.AdTvInfo?,
        @Json(name = "course")
        val course: Course?
    )

    /**
     * Every Course field defaults to null, and the connect_app key is read into url.
     */
    @JsonClass(generateAdapter = true)
    data class Course(
        @Json(name = "paperwork")
        val paperwork: String? = null,
        @Json(name = "pic_url")
        val picUrl: String? = null,
        @Json(name = "connect_app")
        val url: String? = null,
        @Json(name = "mxa_data")
        val mxaData: String? = null
    )
}
