package com.quavoro.hr_register.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
"area_code": "+86",
"login_type": "tel",
"code": "4973",
"reg_way": "Android",
"isVoice": 0
 */
@JsonClass(generateAdapter = true)
data class HrLoginEntity(
    @Json(name = "account")
    val account: String,
    @Json(name = "area_code")
    val areaCode: String = "+86",
    @Json(name = "login_type")
    val loginType: String = "tel",
    @Json(name = "code")
    val code: String,
    @Json(name = "reg_way")
    val regWay: String = "Android",
    @Json(name = "isVoice")
    var isVoice: Int = 0
)
