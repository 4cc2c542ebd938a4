/*
 * Page of results mapped with Moshi: items, page number, total count, page size and offset. Items
 * default to an empty list and offset to 0.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("DEPRECATION")
@Deprecated("")
@JsonClass(generateAdapter = true)
data class AppPage<T>(
    @Json(name = "items") val items: List<T> = emptyList(),
    @Json(name = "page") val page: Int,
    @Json(name = "total") val totalItems: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "offset") val offset: Int = 0,
) {
}
