/*
 * Moshi model holding an image string and a link string, both required.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceResponse(
    @Json(name = "img") val img: String,
    @Json(name = "link") val link: String
)
