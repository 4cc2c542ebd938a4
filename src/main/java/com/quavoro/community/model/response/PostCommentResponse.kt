/*
 * Moshi-mapped response carrying a long cid and an ip_city string, both required and non-null.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCommentResponse(
    @Json(name = "cid")
    val cid: Long,
    @Json(name = "ip_city")
    val ipCity: String
)
