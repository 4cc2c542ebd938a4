/*
 * Moshi JSON shape of a filter; its key property is read from and written to the JSON field "k".
 */
package com.quavoro.student.baselibrary.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterModel(
    @Json(name = "data") val data: MutableList<String>,
    @Json(name = "desc") val desc: String,
    @Json(name = "intention") val intention: Int,
    @Json(name = "k") val key: String
)
