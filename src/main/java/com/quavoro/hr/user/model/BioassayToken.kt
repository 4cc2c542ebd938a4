/*
 * Pairs a token string with an integer count, each defaulted when absent from the JSON.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BioassayToken constructor(
    @Json(name = "token") val token: String = "",
    @Json(name = "count") val count: Int = 0
)
