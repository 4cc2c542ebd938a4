/*
 * Holds a paged JSON result, with total, next and items, and its Moshi adapter is generated from
 * these annotations.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PageResponse<T> {

    @Json(name = "total")
    var total: Int = 0

    @Json(name = "next")
    var next: String? = null

    @Json(name = "items")
    var items: T? = null
}
