/*
 * Moshi's generated adapter maps one JSON tabloid entry onto this class, pairing each snake_case
 * key with a camelCase property; every property has a default, so a missing key yields 0 or an
 * empty string.
 */
package com.quavoro.export_tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabloidDetailModel(
    @Json(name = "act_begin_time") val actBeginTime: Long = 0,
    @Json(name = "act_id") val actId: Int = 0,
    @Json(name = "act_jump_link") val actJumpLink: String = "",
    @Json(name = "act_live_type") val actLiveType: Int = 0,
    @Json(name = "company_logo") val companyLogo: String = "",
    @Json(name = "company_name") val companyName: String = "",
    @Json(name = "intern_name") val internName: String = "",
    @Json(name = "poster_url") val posterUrl: String = "",
    @Json(name = "state") val state: Int = 0,
    @Json(name = "sub_title") val subTitle: String = "",
    @Json(name = "title") val title: String = ""
)
