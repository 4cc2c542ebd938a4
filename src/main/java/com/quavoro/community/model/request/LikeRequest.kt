package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Like or unlike a community post or comment: the target's uuid and its kind.
 */
@JsonClass(generateAdapter = true)
data class LikeRequest(
    @Json(name = "target_uuid") val targetUuid: String,
    @Json(name = "stype") val stype: String,
)
