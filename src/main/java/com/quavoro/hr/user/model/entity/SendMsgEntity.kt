/*
 * Carries a required tel and area_code for JSON. stype defaults to the string "1", randstr and
 * ticket default to empty strings, and isVoice defaults to false.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMsgEntity(
    @Json(name = "tel")
    val tel: String,
    @Json(name = "area_code")
    val areaCode: String,
    @Json(name = "stype")
    val stype: String = "1",
    @Json(name = "randstr")
    val randStr: String = "",
    @Json(name = "ticket")
    val ticket: String = "",
    @Json(name = "isVoice")
    val isVoice: Boolean = false
)
