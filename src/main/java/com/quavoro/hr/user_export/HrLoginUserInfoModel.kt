/*
 * Holds a logged-in user's account and company profile as parsed from JSON by Moshi, with each
 * property bound to a snake_case key through its @Json name. There are no methods, so callers rely
 * on data class equality and copy, and may reassign the var properties companyName, name, type,
 * masterInfo and totalStep after parsing.
 */
package com.quavoro.hr.user_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills any key missing from the JSON with the property's default (an empty
 * string, false or 0), while a JSON null for these non-null types makes parsing fail. totalStep is
 * never read or written by the adapter, so it starts at 4 unless set later.
 */
@JsonClass(generateAdapter = true)
data class HrLoginUserInfoModel(
    @Json(name = "useruuid")
    val userUuid: String = "",
    @Json(name = "area_code")
    val areaCode: String = "",
    @Json(name = "check_status")
    val checkStatus: String = "",
    @Json(name = "check_tel")
    val checkTel: Boolean = false,
    @Json(name = "company_email")
    val companyEmail: String = "",
    @Json(name = "company_law_name")
    val companyLawName: String = "",
    @Json(name = "company_logo")
    val companyLogo: String = "",
    @Json(name = "company_name")
    var companyName: String = "",
    @Json(name = "company_type")
    val companyType: String = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "expire_date")
    val expireDate: String = "",
    @Json(name = "has_pwd")
    val hasPwd: Boolean = false,
    @Json(name = "head_url")
    val headUrl: String = "",
    @Json(name = "is_binding_wechat")
    val isBindingWechat: Boolean = false,
    @Json(name = "is_consultant")
    val isConsultant: Boolean = false,
    @Json(name = "msg_switch")
    val msgSwitch: Int = 0,
    @Json(name = "name")
    var name: String = "",
    @Json(name = "posts_held")
    val postsHeld: String = "",
    @Json(name = "tel")
    val tel: String = "",
    @Json(name = "type")
    var type: String = "",
    @Json(name = "user_email")
    val userEmail: String = "",
    @Json(name = "user_status")
    val userStatus: String = "",
    @Json(name = "username")
    val username: String = "",
    @Json(name = "vip_expire_date")
    val vipExpireDate: String = "",
    @Json(name = "wechat_nickname")
    val wechatNickname: String = "",
    @Json(name = "staff_status")
    val staffStatus: Int = 0,
    @Json(name = "master_info")
    var masterInfo: String = "",
    @Json(ignore = true)
    var totalStep: Int = 4,
)
