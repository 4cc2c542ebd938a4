/*
 * Bundles optional admin and company notices with required lists of delivery and join messages,
 * all decoded by Moshi from snake_case keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterDeliverDetail(
    @Json(name = "admin_notice") val adminNotice: MeetingMsg?,
    @Json(name = "company_notice") val companyNotice: MeetingMsg?,
    @Json(name = "deliver_msg_list") val deliverMsgList: List<MeetingMsg>,
    @Json(name = "join_msg_list") val joinMsgList: List<MeetingMsg>
)
