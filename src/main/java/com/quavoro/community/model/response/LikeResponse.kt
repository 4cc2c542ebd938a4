package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 喜欢接口的响应体
 */
@JsonClass(generateAdapter = true)
data class LikeResponse(
    @Json(name = "head")
    val head: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "time")
    val time: Long = 0,
    @Json(name = "user_uuid")
    val userUuid: String = "",
)
