package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * actId is sent as "act_id" and userUid as "uid".
 */
@JsonClass(generateAdapter = true)
data class PostInteractionModel(
    @Json(name = "act_id") val actId: Long,
    @Json(name = "uid") val userUid: String
)
