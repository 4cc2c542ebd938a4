/*
 * Holds four boolean notification flags, each bound to a JSON key, some of them snake_case where
 * the Kotlin name differs.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyStateModel(
    @Json(name = "qa") val qa: Boolean,
    @Json(name = "today_opportunity") val todayOpportunity: Boolean,
    @Json(name = "tree_hole") val treeHole: Boolean,
    @Json(name = "tv_newspaper") val tvNewspaper: Boolean
)
