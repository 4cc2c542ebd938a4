/*
 * Holds the body of a follow-company message, mapping five snake_case JSON keys to required
 * non-null strings that code-generated Moshi reads.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowCompanyInfo(
        @Json(name = "follow_com_name")
        val followComName: String,
        @Json(name = "follow_com_uuid")
        val followComUuid: String,
        @Json(name = "follower_name")
        val followerName: String,
        @Json(name = "follower_school")
        val followerSchool: String,
        @Json(name = "follower_uid")
        val followerUid: String
)
