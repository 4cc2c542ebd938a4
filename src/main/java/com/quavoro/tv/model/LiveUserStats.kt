/*
 * Holds the recent user list and user total read from recent_user_list and user_total.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveUserStats(
    @Json(name = "recent_user_list") val recentUserList: List<SxhLiveDetail.RecentUser>,
    @Json(name = "user_total") val userTotal: Int,
)
