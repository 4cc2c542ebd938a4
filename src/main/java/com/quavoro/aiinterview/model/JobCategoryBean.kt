/*
 * Moshi data classes for a paged job-category response, where generated adapters map each JSON key
 * to a property and any missing key falls back to its default.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults of empty lists, empty strings, false and 0 stand in for absent keys, so a bare {}
 * decodes to an instance with no items.
 */
@JsonClass(generateAdapter = true)
data class JobCategoryBean(
    @Json(name = "data") val data: List<JobCategroyItem> = emptyList(),
    @Json(name = "isFrozen") val isFrozen: Boolean = false,
    @Json(name = "isNew") val isNew: Boolean = false,
    @Json(name = "topImg") val topImg: String = "",
    @Json(name = "totalPage") val totalPage: Int = 0,
    @Json(name = "totalReport") val totalReport: Int = 0
) {
    /**
     * Each element of the data array decodes into this nested type, and img and tag hold lists of
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class JobCategroyItem(
        @Json(name = "bgimg") val bgimg: String = "",
        @Json(name = "desc") val desc: String = "",
        @Json(name = "img") val img: List<String> = emptyList(),
        @Json(name = "jobid") val jobid: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "num") val num: String = "",
        @Json(name = "tag") val tag: List<String> = emptyList()
    )
}
