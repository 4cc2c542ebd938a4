package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 邀请投递信息
 */
@JsonClass(generateAdapter = true)
data class InviteDeliverInfo(
        @Json(name = "company_name") val companyName: String,
        @Json(name = "company_uuid") val companyUuid: String,
        @Json(name = "hr_name") val hrName: String,
        @Json(name = "hr_uuid") val hrUuid: String
)
