/*
 * Holds one HotIntern record of five required properties, each bound by @Json to its JSON key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotIntern(
    @Json(name = "id") val id: Int,
    @Json(name = "link") val link: String,
    @Json(name = "is_hot") val isHot: Boolean,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "title") val title: String
)
