/*
 * Moshi-mapped JSON shape holding a color string and a link string, both required and non-null.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaperBgResponse(
    @Json(name = "color")
    val color: String,
    @Json(name = "link")
    val link: String
)
