/*
 * Holds two nullable login flags, each defaulting to false when absent from JSON.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginModel(
    @Json(name = "newu")
    val isNewu: Boolean? = false,
    @Json(name = "is_bind_tel")
    val isBindTel: Boolean? = false
)
