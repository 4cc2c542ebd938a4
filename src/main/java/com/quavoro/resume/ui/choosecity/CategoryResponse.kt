/*
 * Holds one category name and its detail strings; each falls back to empty when the JSON leaves it
 * out.
 */
package com.quavoro.resume.ui.choosecity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(@Json(name = "category") val category:String = "",
                            @Json(name = "detail") val detail:MutableList<String> = ArrayList()) {
}
