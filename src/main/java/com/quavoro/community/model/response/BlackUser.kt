/*
 * Holds one user entry parsed from snake_case JSON keys; didBlack defaults to true when not
 * supplied.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackUser(
    @Json(name = "head_url") val headUrl: String,
    @Json(name = "nick_name") val nickName: String,
    @Json(name = "user_uuid") val userUuid: String,
    val didBlack: Boolean = true
)
