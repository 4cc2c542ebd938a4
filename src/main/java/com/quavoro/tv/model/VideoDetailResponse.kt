/*
 * Describes a video detail payload for Moshi. Each property is read from the snake_case key in its
 * @Json annotation, and some Kotlin names differ from their keys. Every property is non-null
 * without a default, so a missing or null key makes parsing fail.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build a reflection-free adapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class VideoDetailResponse(
    @Json(name = "begin_time_desc") val beginTime: String,
    @Json(name = "draw_state") val rewardShowState: Int,
    @Json(name = "company_logo") val companyLogo: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "content") val content: String,
    @Json(name = "heat_tag") val heatTag: HeatTag,
    @Json(name = "hot_intern_list") val hotInternList: List<HotIntern>,
    @Json(name = "id") val id: Int,
    @Json(name = "is_sign") val isSign: Boolean,
    @Json(name = "qa_list") val qaList: List<Qa>,
    @Json(name = "related_tv_list") val recommendTvList: List<RecommendTv>,
    @Json(name = "special_intern_list") val specialInternList: List<SpecialIntern>,
    @Json(name = "state_code") val stateCode: Int,
    @Json(name = "title") val title: String,
    @Json(name = "vod_url") val vodUrl: String,
    @Json(name = "share_url") val shareUrl: String,
)
