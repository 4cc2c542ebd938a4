/*
 * Holds the token upload body; stype defaults to "android" when not supplied.
 */
package com.quavoro.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateToken(
        @Json(name = "token") val token: String,
        @Json(name = "stype") val stype: String = "android"
)
