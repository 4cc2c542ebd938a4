/*
 * Tells whether a company exists, what type it is and its nested details; the details are nullable
 * but default to a new CompanyInfoResponse.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoModel constructor(
    @Json(name = "company_info") val companyInfo: CompanyInfoResponse? = CompanyInfoResponse(),
    @Json(name = "exists") val exists: Boolean = false,
    @Json(name = "company_type") val companyType: String = ""
)
