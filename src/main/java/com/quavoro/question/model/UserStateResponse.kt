package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户状态数据模型
 *
 * @param userUuid 用户UUID
 * @param status 用户状态
 */
@JsonClass(generateAdapter = true)
data class UserStateResponse(
    @Json(name = "user_uuid")
    val userUuid: String = "",
    @Json(name = "status")
    val status: Int = 0
)
