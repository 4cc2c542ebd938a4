/*
 * Holds a follow-company message payload: the followed company's name and uuid plus the follower's
 * name, school and uid. Each is a required string under a snake_case JSON key.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowCompanyInfo(
    @Json(name = "follow_com_name") val followComName: String,
    @Json(name = "follow_com_uuid") val followComUuid: String,
    @Json(name = "follower_name") val followerName: String,
    @Json(name = "follower_school") val followerSchool: String,
    @Json(name = "follower_uid") val followerUid: String
)
