/*
 * Holds the decoded topic detail for Moshi, whose generated adapters map the snake_case JSON keys
 * to these properties. The nested types cover the baike info, company info, majors and similar
 * topics. A missing key falls back to the declared default (empty string, zero, false or null),
 * but an explicit JSON null for a non-null property fails decoding.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The counts stay strings and are never parsed here. isFocus is the only var, so it can be changed
 * after decoding; doing so also changes equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class TopicDetailModel (

    @Json(name = "answer_num") val answerNum: String = "",
    @Json(name = "baike_info") val baikeInfo: BaikeInfo? = null,
    @Json(name = "browse_num") val browseNum: String = "",
    @Json(name = "company_info") val companyInfo: CompanyInfo? = null,
    @Json(name = "cover_img") val coverImg: String = "",
    @Json(name = "description") val description: String? = null,
    @Json(name = "focus_num") val focusNum: String = "",
    @Json(name = "id") val id: Long = 0,
    @Json(name = "is_focus") var isFocus: Boolean = false,
    @Json(name = "name") val name: String = "",
    @Json(name = "similar") val similar: List<Similar>? = null,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "color") val color: String = "",
    @Json(name = "h5_url") val h5Url: String = ""
    ) {
    /**
     * Only major, requirement and workContent can be null; link and title become empty strings
     * when absent.
     */
    @JsonClass(generateAdapter = true)
    data class BaikeInfo(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "link") val link: String = "",
        @Json(name = "major") val major: List<Major>? = null,
        @Json(name = "requirement") val requirement: String? = null,
        @Json(name = "title") val title: String = "",
        @Json(name = "work_content") val workContent: String? = null
    ) {
        /**
         * ratio is kept as a string, so numeric use must parse it.
         */
        @JsonClass(generateAdapter = true)
        data class Major(
            @Json(name = "name") val name: String = "",
            @Json(name = "ratio") val ratio: String = ""
        )
    }

    /**
     * law_name keeps its snake_case property name, and a missing intern_num decodes as 0.
     */
    @JsonClass(generateAdapter = true)
    data class CompanyInfo(
        @Json(name = "logo") val logo: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "law_name") val law_name: String = "",
        @Json(name = "city") val city: String = "",
        @Json(name = "industry") val industry: String = "",
        @Json(name = "scale") val scale: String = "",
        @Json(name = "tags") val tags: List<String>? = null,
        @Json(name = "description") val description: String = "",
        @Json(name = "intern_num") val internNum: Int = 0,
        @Json(name = "company_uuid") val companyUuid: String = ""
    )

    /**
     * Uses the same string counts and zero id default as the parent topic.
     */
    @JsonClass(generateAdapter = true)
    data class Similar(
        @Json(name = "answer_num") val answerNum: String = "",
        @Json(name = "focus_num") val focusNum: String = "",
        @Json(name = "id") val id: Long = 0,
        @Json(name = "name") val name: String = ""
    )

}
