/*
 * Holds two boolean flags mapped to the JSON keys is_hirer and is_hr, both false when absent.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobLabel(
    @Json(name = "is_hirer") val isHirer: Boolean = false,
    @Json(name = "is_hr") val isHr: Boolean = false
)
