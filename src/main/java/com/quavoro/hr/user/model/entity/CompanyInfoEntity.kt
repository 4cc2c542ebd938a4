/*
 * Holds a company's profile and business-license details as exchanged in JSON, with every field
 * defaulting to an empty string so that absent keys leave blanks.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoEntity(
    //公司名称
    @Json(name = "company_name") var companyFullName: String = "",
    //公司简称
    @Json(name = "name") var companyShortName: String = "",
    //公司logo
    @Json(name = "logo") var logo: String = "",
    //公司领域
    @Json(name = "field") var field: String = "",
    //公司规模
    @Json(name = "scale") var scale: String = "",
    //公司性质
    @Json(name = "nature") var nature: String = "",
    //公司信用代码
    @Json(name = "code") var code: String = "",
    //营业执照url
    @Json(name = "license_url") var licenseUrl: String = "",
    //营业执照类型
    @Json(name = "license_type") var licenseType: String = ""
)
