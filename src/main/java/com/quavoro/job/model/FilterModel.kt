/*
 * Describes a filter and its nested classes for Moshi; every property is non-null and has no
 * default, so each JSON key must be present.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterModel(
    @Json(name = "class")
    val listClass: List<Clas>,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "key")
    val key: String,
    @Json(name = "not_contain")
    val notContain: List<String>
) {
    @JsonClass(generateAdapter = true)
    data class Clas(
        @Json(name = "data")
        val dataList: List<String>,
        @Json(name = "desc")
        val desc: String,
        @Json(name = "key")
        val key: String
    )
}
