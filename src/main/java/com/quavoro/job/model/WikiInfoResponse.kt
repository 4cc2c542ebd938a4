/*
 * Holds one wiki entry, where missing keys default to id -1 and empty strings, and image is the
 * only property that also accepts null.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WikiInfoResponse(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "link") val link: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "image") val image: String? = ""
)
