/*
 * Holds one recent-user entry, with each property bound to its JSON key; none has a default, so
 * all are required.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentUser(

    @Json(name = "access_time")
    val accessTime: Int,

    @Json(name = "avatar")
    val avatar: String,

    @Json(name = "username")
    val username: String,

    @Json(name = "uuid")
    val uuid: String
)
