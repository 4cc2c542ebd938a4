/*
 * Holds one letter's counts, text, post id, status and time; each @Json name maps a snake_case
 * JSON key to its property. Every property is non-null without a default, so Moshi needs all seven
 * keys.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Letter(
        @Json(name = "browse_num") val browseNum: Int,
        @Json(name = "comments_num") val commentsNum: Int,
        @Json(name = "content") val content: String,
        @Json(name = "exposure_num") val exposureNum: Int,
        @Json(name = "post_id") val postId: Long,
        @Json(name = "status") val status: String,
        @Json(name = "time") val time: String
)
