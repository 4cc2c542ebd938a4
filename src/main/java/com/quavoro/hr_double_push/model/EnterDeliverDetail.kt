/*
 * Groups two nullable MeetingMsg notices with two MeetingMsg lists. No field has a default, so
 * each must be given when constructing.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterDeliverDetail(
    @Json(name = "admin_notice")
    val adminNotice: MeetingMsg?,
    @Json(name = "company_notice")
    val companyNotice: MeetingMsg?,
    @Json(name = "deliver_msg_list")
    val deliverMsgList: List<MeetingMsg>,
    @Json(name = "join_msg_list")
    val joinMsgList: List<MeetingMsg>
)
