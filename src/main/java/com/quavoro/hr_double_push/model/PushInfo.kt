/*
 * Holds an id, a live flag, a room number, a selected id, a title and a list of format/URL pairs,
 * with @Json naming each property's snake_case JSON key.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so an absent key leaves 0, an empty string or an empty list.
 */
@JsonClass(generateAdapter = true)
data class PushInfo(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "is_living") val isLiving: Int = 0,
    @Json(name = "push_urls") val pushUrls: List<PushUrl> = listOf(),
    @Json(name = "room_no") val roomNo: String = "",
    @Json(name = "select_id") val selectId: Long = 0,
    @Json(name = "title") val title: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class PushUrl(
        @Json(name = "format") val format: String = "",
        @Json(name = "url") val url: String = ""
    )
}
