/*
 * Holds an invite-to-deliver message payload: company name and uuid plus HR name and uuid, each a
 * required string under a snake_case JSON key.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteDeliverInfo(
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "hr_name") val hrName: String,
    @Json(name = "hr_uuid") val hrUuid: String
)
