/*
 * Wraps the required list of LivePreviewInfo entries found under the JSON key items.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePreviewList(

    @Json(name = "items")
    val items: List<LivePreviewInfo>
)
