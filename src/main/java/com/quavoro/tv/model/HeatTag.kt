/*
 * Maps a JSON tag's description and its text and background colors with a Moshi-generated adapter;
 * none of the keys has a default.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeatTag(
    @Json(name = "bg_color")
    val bgColor: String,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "text_color")
    val textColor: String
)
