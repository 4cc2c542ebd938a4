package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 自定义消息
@JsonClass(generateAdapter = true)
data class LittleIMCustomMsg<T>(
    @Json(name = "msg_type") val msgType: Int,
    @Json(name = "data") val data: T
)
