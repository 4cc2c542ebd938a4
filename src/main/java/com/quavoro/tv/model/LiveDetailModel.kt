/*
 * Maps a live-stream detail JSON object into an immutable Kotlin model, with Moshi-generated
 * adapters for it and its three nested types. The live_urls and rewards arrays decode into lists
 * of nested objects, while heat_tag decodes into a single nested object. Only luckyDrawState is a
 * var, so it can be changed in place after parsing.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so the generated adapter fails the parse if any key
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class LiveDetailModel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "begin_time")
    val beginTime: Long,
    @Json(name = "company_logo")
    val companyLogo: String,
    @Json(name = "company_uuid")
    val companyUuid: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "live_urls")
    val liveUrls: List<LiveUrl>,
    @Json(name = "state_code")
    val stateCode: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "draw_state")
    val drawState: Int,
    @Json(name = "big_img_url")
    val bigImgUrl: String,
    @Json(name = "small_img_url")
    val smallImgUrl: String,
    @Json(name = "group_id")
    val groupId: String,
    @Json(name = "room_id")
    val roomId: Int,
    @Json(name = "lucky_draw_state")
    var luckyDrawState: Int,
    @Json(name = "rewards")
    val rewards: List<Rewards>,
    @Json(name = "username")
    val userName: String,
    @Json(name = "open_draw_state")
    val openDrawState: Int,
    @Json(name = "share_url")
    val shareUrl: String,
    @Json(name = "heat_tag")
    val heatTag: HeatTag,
    @Json(name = "rewards_rule")
    val rewardsRule: String,
    @Json(name = "bright_spot")
    val brightSpot: List<String>
) {
    /**
     * Each entry holds FLV, HLS and RTMP addresses for one stream, plus the JSON "default"
     * integer.
     */
    @JsonClass(generateAdapter = true)
    data class LiveUrl(
        @Json(name = "default")
        val default: Int,
        @Json(name = "flv_url")
        val flvUrl: String,
        @Json(name = "hls_url")
        val hlsUrl: String,
        @Json(name = "rtmp_url")
        val rtmpUrl: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "type")
        val type: String
    )

    /**
     * Holds only the reward name, so any other fields in a rewards entry are ignored.
     */
    @JsonClass(generateAdapter = true)
    data class Rewards(
        @Json(name = "name")
        val name: String
    )

    /**
     * Decoded from a single heat_tag object, not an array.
     */
    @JsonClass(generateAdapter = true)
    data class HeatTag(
        @Json(name = "desc")
        val desc: String
    )
}
