/*
 * Holds an Int stateCode and two Strings read from state_code, hr_user_uuid and hr_username, each
 * with a default.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveInfo(
    @Json(name = "state_code")
    val stateCode: Int = 0,
    @Json(name = "hr_user_uuid")
    val hrUserUuid: String = "",
    @Json(name = "hr_username")
    val hrUsername: String = ""
)
