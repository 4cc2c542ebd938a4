/*
 * Holds the login request body. The account and code must be supplied, while area code, login
 * type, registration way and the voice flag have fixed defaults.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HrLoginEntity(
    @Json(name = "account") val account: String,
    @Json(name = "area_code") val areaCode: String = "+86",
    @Json(name = "login_type") val loginType: String = "tel",
    @Json(name = "code") val code: String,
    @Json(name = "reg_way") val regWay: String = "Android",
    @Json(name = "isVoice") val isVoice: Boolean = false,
)
