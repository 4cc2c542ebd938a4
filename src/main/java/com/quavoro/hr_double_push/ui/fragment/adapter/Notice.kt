/*
 * Holds a notice's required text and an optional links list, which may be null or absent.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notice(
    @Json(name = "text") val text: String,
    @Json(name = "links") val links: List<MsgChatVH.ChatMsgBody.Link>?,
)
