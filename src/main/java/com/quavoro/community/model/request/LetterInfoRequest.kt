package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tree-hole letter to post (also kept as the unsent draft): text, paper image and paper colour.
 */
@JsonClass(generateAdapter = true)
data class LetterInfoRequest(
    @Json(name = "content") val content: String,
    @Json(name = "paper_url") val paperUrl: String,
    @Json(name = "color") val paperColor: String,
)
