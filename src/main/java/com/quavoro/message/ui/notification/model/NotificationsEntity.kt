/*
 * Holds one record read from JSON, with the same keys as AssistantsEntity except button_content;
 * all seven properties are non-null, so every key must be present.
 */
package com.quavoro.message.ui.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsEntity(
    @Json(name = "additional_info")
    val additionalInfo: List<String>,
    @Json(name = "content")
    val content: String,
    @Json(name = "content_type")
    val contentType: Int,
    @Json(name = "created_time")
    val createdTime: String,
    @Json(name = "link_type")
    val linkType: String,
    @Json(name = "link_target")
    val linkTarget: String,
    @Json(name = "title")
    val title: String,
)
