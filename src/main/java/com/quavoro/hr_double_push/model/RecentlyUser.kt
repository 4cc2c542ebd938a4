/*
 * Holds a user record bound to seven JSON keys, with ip_region and school_name mapped to camelCase
 * names; with no defaults, every property must be supplied.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentlyUser(
    @Json(name = "avatar")
    val avatar: String,

    @Json(name = "gender")
    val gender: Int,

    @Json(name = "ip_region")
    val ipRegion: String,

    @Json(name = "school_name")
    val schoolName: String,

    @Json(name = "username")
    val username: String,

    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "whoami")
    val whoami: Boolean
)
