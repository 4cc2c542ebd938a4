package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Block (action 1) or unblock (action 2) a tree-hole user, named by their token.
 */
@JsonClass(generateAdapter = true)
data class BlackUserRequest(
    @Json(name = "action") val action: Int,
    @Json(name = "other_token") val otherToken: String,
)
