/*
 * Names a user by nick name, role number and uuid, mapped to snake_case JSON keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtModel(
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "role")
    val role: Int,
    @Json(name = "user_uuid")
    val userUuid: String
)
