/*
 * Seven non-null strings mapped to JSON through Moshi, each JSON key matching its property name,
 * so a JSON object missing any of the seven keys cannot produce a Wx.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wx(
    @Json(name = "appId")
    val appId: String,
    @Json(name = "nonceStr")
    val nonceStr: String,
    @Json(name = "packageValue")
    val packageValue: String,
    @Json(name = "partnerId")
    val partnerId: String,
    @Json(name = "prepayId")
    val prepayId: String,
    @Json(name = "sign")
    val sign: String,
    @Json(name = "timeStamp")
    val timeStamp: String
)
