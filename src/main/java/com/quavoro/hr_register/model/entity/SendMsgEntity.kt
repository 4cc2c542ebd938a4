/*
 * Holds a phone number with its area code and extra request fields, mapped to JSON by a
 * Moshi-generated adapter.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tel and areaCode have no defaults, so callers must pass them, and parsing fails if either key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class SendMsgEntity(
    @Json(name = "tel")
    var tel: String,
    @Json(name = "area_code")
    var areaCode: String,
    @Json(name = "stype")
    var stype: String = "1",
    @Json(name = "randstr")
    var randStr: String = "",
    @Json(name = "ticket")
    var ticket: String = "",
    @Json(name = "isVoice")
    var isVoice: Int = 0
)
