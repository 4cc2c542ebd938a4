/*
 * Moshi-decoded filter payload: a field missing from the JSON takes its default here, and only
 * intention may also be null.
 */
package com.quavoro.job.ui.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilterResponse(
    @param:Json(name = "data")
    val data: List<String> = listOf(),
    @param:Json(name = "desc")
    val desc: String = "",
    @param:Json(name = "intention")
    val intention: Int? = 0,
    @param:Json(name = "k")
    val key: String = ""
)
