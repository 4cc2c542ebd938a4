package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key rid is stored in the property named cid.
 */
@JsonClass(generateAdapter = true)
data class PostReplyResponse(
    @Json(name = "rid")
    val cid: Long,
    @Json(name = "ip_city")
    val ipCity: String
)
