package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property isBindTel 当前用户是否绑定手机号
 */
@JsonClass(generateAdapter = true)
data class LoginModel(
    @Json(name = "newu")
    val isNewu: Boolean? = false,
    @Json(name = "is_bind_tel")
    val isBindTel: Boolean? = false
)
