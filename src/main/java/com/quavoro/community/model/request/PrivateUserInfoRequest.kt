/*
 * Holds the two strings sent as head_url and nick_name, and both properties are non-null.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateUserInfoRequest(
    @Json(name = "head_url") val headUrl: String,
    @Json(name = "nick_name") val nickName: String,
)
