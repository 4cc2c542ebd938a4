/*
 * Describes the JSON shape of one community notice: a required base post, optional comment and
 * like details, an optional delete flag, a required red flag and a type string. Each property maps
 * to a JSON key through @Json, and the adapters that follow read and write these classes.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties (baseInfo, isRed, type) must appear in the JSON or decoding fails, while the
 * nullable ones may be absent or null. isRed is a var, so callers can change it after decoding.
 */
@JsonClass(generateAdapter = true)
data class CommunityNoticeResponse(
    @Json(name = "baseInfo")
    val baseInfo: BaseInfo,
    @Json(name = "commentInfo")
    val commentInfo: CommentInfo?,
    @Json(name = "isDelete")
    val isDelete: Boolean?,
    @Json(name = "isRed")
    var isRed: Boolean,
    @Json(name = "likeInfo")
    val likeInfo: LikeInfo?,
    @Json(name = "type")
    val type: String
) {
    @JsonClass(generateAdapter = true)
    data class BaseInfo(
        @Json(name = "cont")
        val cont: String,
        @Json(name = "pict")
        val pict: List<String>?,
        @Json(name = "uuid")
        val uuid: String
    )

    /**
     * time is kept as the raw Long from the JSON, and nothing here fixes its unit.
     */
    @JsonClass(generateAdapter = true)
    data class CommentInfo(
        @Json(name = "anonymous")
        val anonymous: Boolean,
        @Json(name = "cont")
        val cont: String,
        @Json(name = "head")
        val head: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "time")
        val time: Long,
        @Json(name = "userUuid")
        val userUuid: String,
        @Json(name = "uuid")
        val uuid: String
    )

    /**
     * Unlike CommentInfo, the user id here is read from the snake_case key user_uuid.
     */
    @JsonClass(generateAdapter = true)
    data class LikeInfo(
        @Json(name = "head")
        val head: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "time")
        val time: Long,
        @Json(name = "user_uuid")
        val userUuid: String
    )
}
