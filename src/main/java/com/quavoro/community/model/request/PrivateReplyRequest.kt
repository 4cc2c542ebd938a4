/*
 * Holds the fields of a private reply, which Moshi maps onto the JSON keys post_id, stype,
 * comments_id, reply_id and content.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateReplyRequest(
    @Json(name = "post_id") val postId: Long,
    @Json(name = "stype") val type: Int,
    @Json(name = "comments_id") val commentsId: Long,
    @Json(name = "reply_id") val replyId: Long,
    @Json(name = "content") val content: String,
)
