/*
 * Holds one recommended live session as read from JSON, with each property tied to its snake_case
 * key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so the adapter below needs all seven keys present.
 */
@JsonClass(generateAdapter = true)
data class RecommendLiveModel(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "begin_time") val beginTime: Long,
    @Json(name = "state_code") val stateCode: Int,
    @Json(name = "small_img_url") val smallImgUrl: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "heat_num") val heatNum: Long
)
