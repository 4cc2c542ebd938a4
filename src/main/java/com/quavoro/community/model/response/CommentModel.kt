/*
 * Holds one comment as exchanged in JSON through Moshi, plus a nested follower entry type. Every
 * property has a default, so a JSON object that lacks some keys still yields a model. The var
 * properties (follower, isLike, isReport, likesNum, repliesNum) can be changed after parsing.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each JSON key matches its property name exactly.
 */
@JsonClass(generateAdapter = true)
data class CommentModel(
    @Json(name = "anonymous")
    val anonymous: Boolean = false,
    @Json(name = "cont")
    val cont: String = "",
    @Json(name = "cuuid")
    val cuuid: String = "",
    @Json(name = "follower")
    var follower: List<Follower> = emptyList(),
    @Json(name = "head")
    val head: String = "",
    @Json(name = "isLike")
    var isLike: Boolean = false,
    @Json(name = "isReport")
    var isReport: Boolean = false,
    @Json(name = "likesNum")
    var likesNum: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "owner")
    val owner: Boolean = false,
    @Json(name = "repliesNum")
    var repliesNum: Int = 0,
    @Json(name = "school")
    val school: String = "",
    @Json(name = "tag")
    val tag: List<String> = emptyList(),
    @Json(name = "time")
    val time: Long = 0,
    @Json(name = "userUuid")
    val userUuid: String = "",
) {
    @JsonClass(generateAdapter = true)
    data class Follower(
        @Json(name = "anonymous")
        val anonymous: Boolean = false,
        @Json(name = "cnt")
        val cnt: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "userUuid")
        val userUuid: String = "",
    )
}
