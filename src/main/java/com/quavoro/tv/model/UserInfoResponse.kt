/*
 * Holds a user-info result together with its type and an optional string.
 */
package com.quavoro.tv.model

data class UserInfoResponse(
    val type:GetUserInfoType,
    val userInfo: CheckUserInfoModel,
    val any:String?
){

}
