/*
 * Carries a list of recent users and a user total. Both fields are required, because neither has a
 * default.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveUserStats(
    @Json(name = "recent_user_list")
    val recentUserList: List<RecentUser>,
    
    @Json(name = "user_total")
    val userTotal: Int
)
