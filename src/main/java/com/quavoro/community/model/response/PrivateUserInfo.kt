/*
 * Holds a user's profile fields for JSON; every property is non-nullable, so its adapter rejects
 * any absent or null key.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateUserInfo (
    @Json(name = "head_url") val headUrl: String,
    @Json(name = "is_interactive") val isInteractive: Boolean,
    @Json(name = "is_receive_deliver") val isReceiveDeliver: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "status") val status: Int,
    @Json(name = "tips") val tips: String
)
