package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The positions a live room shows (GET .../room/interns, and the IM position message).
 */
@JsonClass(generateAdapter = true)
data class IMPositionMessage(
    val interns: List<Intern>,
    val title: String
) {
    @JsonClass(generateAdapter = true)
    data class Intern(
        val id: Long,
        @Json(name = "om_tags")
        val omTags: List<String>,
        val subtitle: String,
        val title: String,
        val stype: Int,
        val link: String,
        @Json(name = "target_link")
        val targetLink: String
    )
}
