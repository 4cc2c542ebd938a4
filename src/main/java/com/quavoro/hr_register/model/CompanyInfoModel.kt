/*
 * Moshi model of a company lookup result, holding nested company details, an exists flag and a
 * company type, each defaulted when the JSON omits it.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoModel(
    @Json(name = "company_info")
    val companyInfo: CompanyInfoResponse? = CompanyInfoResponse(),
    @Json(name = "exists")
    val exists: Boolean = false,
    @Json(name = "company_type")
    val companyType: String = ""
)
