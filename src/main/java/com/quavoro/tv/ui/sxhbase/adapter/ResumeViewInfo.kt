/*
 * Resume view data whose two required strings come from the company_name and hr_name keys.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * 简历查看信息
 */
data class ResumeViewInfo(
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "hr_name")
    val hrName: String
)
