/*
 * Moshi-mapped JSON object with untyped data items, a has_more flag, an object string and a url.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Refunds(
    @Json(name = "data")
    val `data`: List<Any?>,
    @Json(name = "has_more")
    val hasMore: Boolean,
    @Json(name = "object")
    val objectX: String,
    @Json(name = "url")
    val url: String
)
