/*
 * Holds one token string under JSON key "token", defaulting to empty.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginToken(
    @Json(name = "token") var token: String= ""
)
