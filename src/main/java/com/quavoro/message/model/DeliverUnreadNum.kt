package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unread application updates per status tab (GET unread_num).
 */
@JsonClass(generateAdapter = true)
data class DeliverUnreadNum(
    @Json(name = "delivered") val delivered: Int = 0,
    @Json(name = "check") val check: Int = 0,
    @Json(name = "screening") val screening: Int = 0,
    @Json(name = "written") val written: Int = 0,
    @Json(name = "interview") val interview: Int = 0,
    @Json(name = "employed") val employed: Int = 0,
    @Json(name = "reject") val reject: Int = 0,
)
