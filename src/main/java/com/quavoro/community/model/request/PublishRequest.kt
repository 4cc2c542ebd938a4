/*
 * Moshi reads and writes these fields under the keys tag, cont, anonymous and pict, and pict falls
 * back to an empty list when omitted.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishRequest(
    @Json(name = "tag")
    val tag: String,
    @Json(name = "cont")
    val cont: String,
    @Json(name = "anonymous")
    val anonymous: Boolean,
    @Json(name = "pict")
    val pict: List<String> = emptyList()
)
