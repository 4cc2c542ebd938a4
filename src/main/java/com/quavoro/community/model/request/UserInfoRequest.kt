/*
 * Moshi maps these two required strings, headUrl and name, to JSON keys of the same names.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoRequest(
    @Json(name = "headUrl")
    val headUrl: String,
    @Json(name = "name")
    val name: String
)
