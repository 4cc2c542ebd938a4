/*
 * Describes one internship posting as Moshi reads it from JSON, exposed through IInternHolder.
 * Each constructor property names its JSON key with @Json. Its default fills in when the key is
 * absent, so missing text becomes empty, numbers zero, flags false and lists empty. JobLabel is
 * read by its own generated adapter under job_label.
 */
package com.quavoro.job_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A JSON null for a non-null property such as city makes the generated adapter fail, so only
 * cTags, scale, stockStatus, jobLabel and internTag accept null; isView is a var so an item can be
 * marked as seen in place.
 */
@JsonClass(generateAdapter = true)
data class InternResponse(
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "attraction")
    val attraction: List<String> = listOf(),
    @Json(name = "c_tags")
    val cTags: List<String>? = listOf(),
    @Json(name = "city")
    val city: String = "",
    @Json(name = "company")
    val company: String = "",
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "date")
    val date: String = "",
    @Json(name = "dayPerWeek")
    val dayPerWeek: Int = 0,
    @Json(name = "degree")
    val degree: String = "",
    @Json(name = "delivered")
    val isDelivered: Boolean = false,
    @Json(name = "isExpire")
    val isExpire: Boolean = false,
    @Json(name = "ext_value")
    val extValue: List<Any> = listOf(),
    @Json(name = "hope_you")
    val hopeYou: List<String> = listOf(),
    @Json(name = "industry")
    val industry: String = "",
    @Json(name = "ipo")
    val ipo: String = "",
    @Json(name = "is_on_stock")
    val isOnStock: Boolean = false,
    @Json(name = "is_search")
    val isSearch: Boolean = false,
    @Json(name = "is_view")
    var isView: Boolean = false,
    @Json(name = "job")
    val job: String = "",
    @Json(name = "job_label")
    val jobLabel: JobLabel? = null,
    @Json(name = "logo")
    val logo: String = "",
    @Json(name = "logo_url")
    val logoUrl: String = "",
    @Json(name = "maxSalary")
    val maxSalary: Int = 0,
    @Json(name = "minSalary")
    val minSalary: Int = 0,
    @Json(name = "mod")
    val mod: String = "",
    @Json(name = "month_num")
    val monthNum: Int = 0,
    @Json(name = "salary_desc")
    val salaryDesc: String = "",
    @Json(name = "scale")
    val scale: String? = "",
    @Json(name = "stock_status")
    val stockStatus: String? = "",
    @Json(name = "stype")
    val stype: String = "",
    @Json(name = "top")
    val isTop: Boolean = false,
    @Json(name = "xiaozhao_type")
    val xiaozhaoType: Int = 0,
    @Json(name = "intern_tag")
    val internTag: String? = null,
    @Json(name = "live_id")
    val liveId: Int = 0
): IInternHolder {
    // Declared in the body, so it is left out of equals, hashCode, toString and copy: two items
    // that differ only here compare equal, and copy gives a new item with this field back at
    // empty.
    @Json(name = "mxa_data")
    var eventData: String = ""

    // When job_label is missing the outer field stays null, while an object without is_ji gives
    // isUrgent false.
    @JsonClass(generateAdapter = true)
    data class JobLabel(
        @Json(name = "is_ji")
        val isUrgent: Boolean = false
    )

    // A TV talk shown in a list; read by InternResponse_TvInfoJsonAdapter.
    @JsonClass(generateAdapter = true)
    data class TvInfo(
        @Json(name = "beginTime")
        val beginTime: Int? = null,
        @Json(name = "endTime")
        val endTime: Int? = null,
        @Json(name = "expire_time")
        val expireTime: Int? = null,
        @Json(name = "highlight")
        val highlight: String = "",
        @Json(name = "img")
        val img: String? = null,
        @Json(name = "liveId")
        val liveId: String? = null,
        @Json(name = "recordId")
        val recordId: String? = null,
        @Json(name = "roomId")
        val roomId: String? = null,
        @Json(name = "status")
        val status: String? = null,
        @Json(name = "tag")
        val tag: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "uuid")
        val uuid: String = "",
        @Json(name = "videoUrl")
        val videoUrl: String? = null,
        @Json(name = "weight")
        val weight: Int? = null
    )
}
