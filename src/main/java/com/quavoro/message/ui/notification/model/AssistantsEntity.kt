/*
 * Holds one record decoded from a JSON object, with each property bound to a snake_case key by
 * @Json; every property is non-null, so decoding fails if any key is absent or null.
 */
package com.quavoro.message.ui.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssistantsEntity(
    @Json(name = "content_type")
    val contentType: Int,
    @Json(name = "additional_info")
    val additionalInfo: List<String>,
    @Json(name = "link_type")
    val linkType: String,
    @Json(name = "link_target")
    val linkTarget: String,
    @Json(name = "created_time")
    val createdTime: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "button_content")
    val btnContent: String,
)
