/*
 * Maps one JSON object onto an immutable Kotlin value through a Moshi adapter generated at compile
 * time, with a nested list of stream entries; decoding needs no call order and keeps no shared
 * state.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON take the Kotlin defaults here, so a missing "group_id" yields "1" and
 * a missing "id" yields -1. A JSON null for a non-null field makes the generated adapter throw;
 * only "live_urls" accepts null.
 */
@JsonClass(generateAdapter = true)
data class LittleDetailModel(
    @Json(name = "id")
    val id: Int = -1,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "begin_time")
    val beginTime: Long = 0,
    @Json(name = "small_img_url")
    val smallImgUrl: String = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "company_logo")
    val companyLogo: String = "",
    @Json(name = "content")
    val content: String = "",
    @Json(name = "state_code")
    val stateCode: Int = -1,
    @Json(name = "vod_url")
    val vodUrl: String = "",
    @Json(name = "live_urls")
    val liveUrls: List<LiveUrls>? = emptyList(),
    @Json(name = "group_id")
    val groupId: String = "1",
    @Json(name = "heat_num")
    val heatNum: Int = 0,
    @Json(name = "wx_qr_link")
    val wxQrLink: String = "",
    @Json(name = "current_time")
    val currentTime: Long = 0,


    @Json(name = "is_sign")
    val isSign: Boolean = false,
    @Json(name = "is_ban")
    val isBan: Boolean = false,
    @Json(name = "system_notice")
    val systemNotice: String = "",
    @Json(name = "username")
    val username: String = "",

    @Json(name = "hr_username")
    val hrUsername: String = "",
    @Json(name = "hr_user_uuid")
    val hrUserUuid: String = "",
    @Json(name = "double_select_id")
    val doubleSelectId: Int = 0
) {
    /**
     * No property has a default, so an entry that lacks any of the six keys, or holds null in one,
     * fails the decode of the whole parent object.
     */
    @JsonClass(generateAdapter = true)
    data class LiveUrls(
        @Json(name = "type")
        val type: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "hls_url")
        val hlsUrl: String,
        @Json(name = "flv_url")
        val flvUrl: String,
        @Json(name = "rtmp_url")
        val rtmpUrl: String,
        @Json(name = "default")
        val default: Int
    )
}
