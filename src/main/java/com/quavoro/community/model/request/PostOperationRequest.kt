package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the post operations (collect, delete): the post's uuid.
 */
@JsonClass(generateAdapter = true)
data class PostOperationRequest(
    @Json(name = "puuid") val type: String,
)
