/*
 * Holds one recommended job posting as it arrives in JSON. Each `@Json` name maps a wire key to a
 * Kotlin property, and Moshi's generated adapter does the parsing. Every top-level property has a
 * default, so a key missing from the payload keeps that default instead of failing. The nested
 * label object has no defaults.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The codegen adapter fills absent keys with the defaults below. An explicit JSON null for a
 * non-nullable property such as `city` makes parsing throw; only `jobLabel` accepts null. `isView`
 * is the only var, so it can be set after parsing. Because it takes part in data-class `equals`
 * and `hashCode`, setting it changes equality.
 */
@JsonClass(generateAdapter = true)
data class DeliverRecommendInternModel(
    @Json(name = "action_url") val actionUrl: String = "",
    @Json(name = "ad_url") val adUrl: String = "",
    @Json(name = "attraction") val attraction: List<String> = emptyList(),
    @Json(name = "c_tags") val cTags: List<String> = emptyList(),
    @Json(name = "city") val city: String = "",
    @Json(name = "company") val company: String = "",
    @Json(name = "company_uuid") val companyUuid: String = "",
    @Json(name = "date") val date: Long = 0,
    @Json(name = "date_str") val dateStr: String = "",
    @Json(name = "dayPerWeek") val dayPerWeek: Int = 0,
    @Json(name = "degree") val degree: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "hope_you") val hopeYou: List<String> = emptyList(),
    @Json(name = "industry") val industry: String = "",
    @Json(name = "ipo") val ipo: String = "",
    @Json(name = "iz_xz") val izXz: Boolean = false,
    @Json(name = "job") val job: String = "",
    @Json(name = "left_tip") val leftTip: String = "",
    @Json(name = "logo") val logo: String = "",
    @Json(name = "month_num") val monthNum: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "right_tip") val rightTip: String = "",
    @Json(name = "salary_desc") val salaryDesc: String = "",
    @Json(name = "scale") val scale: String = "",
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "stype") val stype: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "min_salary") val minSalary: Int = 0,
    @Json(name = "max_salary") val maxSalary: Int = 0,
    @Json(name = "delivered") val delivered: Boolean = false,
    @Json(name = "stockStatus") val stockStatus: String = "",
    @Json(name = "jobLabel") val jobLabel: JobLabelBean? = null,
    @Json(name = "is_hr") val isHr: Boolean = false,
    @Json(name = "is_view") var isView: Boolean = false,
    @Json(name = "fast") val fast: Boolean = false,
    @Json(name = "newX") val newX: Boolean = false
) {

    // Neither flag has a default, so the generated adapter throws when either key is missing from
    // a `jobLabel` object. That failure stops the whole outer parse.
    @JsonClass(generateAdapter = true)
    data class JobLabelBean(
        @Json(name = "is_quick") val isQuick: Boolean,
        @Json(name = "is_ji") val isJi: Boolean
    )
}
