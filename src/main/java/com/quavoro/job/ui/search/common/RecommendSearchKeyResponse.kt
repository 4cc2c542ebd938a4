/*
 * Holds one recommended search key read from JSON; every property is nullable and defaulted, so a
 * missing key yields null adData, an empty tag list, or "".
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendSearchKeyResponse(
    @Json(name = "ad_data")
    val adData: AdBean? = null,
    @Json(name = "ad_id")
    val adId: String? = "",
    @Json(name = "icon")
    val icon: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "tag")
    val tag: List<Any>? = listOf(),
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "url")
    val url: String? = ""
)
