/*
 * Response body that reports whether the profile is complete, along with the user's name and
 * email. If is_complete, user_name or email is absent, its declared default is used; userinfo has
 * no default.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserInfoModel(
    // 是否完善个人信息，完善返回 true，未完善返回 false
    @Json(name = "is_complete")
    val isComplete: Boolean = true,
    @Json(name = "userinfo")
    val userInfo: UserInfoModel
) {
    @JsonClass(generateAdapter = true)
    data class UserInfoModel(
        @Json(name = "user_name")
        val userName: String = "",
        @Json(name = "email")
        val email: String = "",
    )
}
