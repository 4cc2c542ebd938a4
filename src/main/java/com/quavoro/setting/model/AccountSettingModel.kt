/*
 * Describes the account-settings payload as a Moshi model whose generated adapter parses it; every
 * property has a default, so absent JSON keys fall back to an empty string or false.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingModel(
    @Json(name = "alipay")
    val alipay: String = "",
    @Json(name = "areaCode")
    val areaCode: String = "",
    @Json(name = "current")
    val current: String = "",
    @Json(name = "curtype")
    val curtype: String = "",
    @Json(name = "password_is_set")
    val passwordIsSet: Boolean = false,
    @Json(name = "qq")
    val qq: String = "",
    @Json(name = "wechat")
    val wechat: String = "",
    @Json(name = "weibo")
    val weibo: String = "",
    @Json(name = "wxmina")
    val wxmina: String = ""
)
