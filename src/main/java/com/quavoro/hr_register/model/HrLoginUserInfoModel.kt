/*
 * Holds a logged-in HR user's account, company and status details as read from JSON by Moshi, with
 * each snake_case key mapped to a property. Every property has a default, so a missing key yields
 * an empty string, false or zero rather than a failure.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills absent keys from these defaults. totalStep is excluded from JSON, so
 * it starts at 4 after parsing, and it, name, companyName, type and masterInfo can change
 * afterwards.
 */
@JsonClass(generateAdapter = true)
data class HrLoginUserInfoModel(

    @Json(name = "useruuid") val useruuid: String = "",
    @Json(name = "area_code") val areaCode: String = "",
    @Json(name = "check_status") val checkStatus: String = "",
    @Json(name = "check_tel") val checkTel: Boolean = false,
    @Json(name = "company_email") val companyEmail: String = "",
    @Json(name = "company_law_name") val companyLawName: String = "",
    @Json(name = "company_logo") val companyLogo: String = "",
    @Json(name = "company_name") var companyName: String = "",
    @Json(name = "company_type") val companyType: String = "",
    @Json(name = "company_uuid") val companyUuid: String = "",
    @Json(name = "expire_date") val expireDate: String = "",
    @Json(name = "has_pwd") val hasPwd: Boolean = false,
    @Json(name = "head_url") val headUrl: String = "",
    @Json(name = "is_binding_wechat") val isBindingWechat: Boolean = false,
    @Json(name = "is_consultant") val isConsultant: Boolean = false,
    @Json(name = "msg_switch") val msgSwitch: Int = 0,
    @Json(name = "name") var name: String = "",
    @Json(name = "posts_held") val postsHeld: String = "",
    @Json(name = "tel") val tel: String = "",
    @Json(name = "type") var type: String = "",
    @Json(name = "user_email") val userEmail: String = "",
    @Json(name = "user_status") val userStatus: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "vip_expire_date") val vipExpireDate: String = "",
    @Json(name = "wechat_nickname") val wechatNickname: String = "",
    @Json(name = "staff_status") val staffStatus: Int = 0,
    @Json(name = "master_info") var masterInfo: String = "",
    @Json(ignore = true) var totalStep: Int = 4,
) {
    // Read from staffStatus each time, so it is true for any nonzero code: 0 gives false, while 1
    // or -1 gives true.
    val hasStaffStatus: Boolean get() { return staffStatus != 0 }
}
