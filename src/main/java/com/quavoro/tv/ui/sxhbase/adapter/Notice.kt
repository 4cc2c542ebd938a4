/*
 * Holds a notice's text and optional link list, mapped from the JSON keys text and links.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notice(
    @Json(name = "text")
    val text: String,
    @Json(name = "links")
    val links: List<MsgChatVH.ChatMsgBody.Link>?
)
