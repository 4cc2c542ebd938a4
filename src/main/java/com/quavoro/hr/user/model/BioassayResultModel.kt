/*
 * Holds a success flag and a message, each falling back to its declared default when the JSON
 * omits it.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BioassayResultModel constructor(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "msg") val msg: String = ""
)
