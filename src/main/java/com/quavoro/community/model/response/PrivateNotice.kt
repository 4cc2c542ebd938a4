/*
 * Moshi-mapped notice record holding the content, head_url, nick_name, post_content and time
 * strings, an int type, and three long ids for comment, post and reply. Every property is non-null
 * and has no default.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateNotice(
    @Json(name = "content")
    val content: String,
    @Json(name = "head_url")
    val headUrl: String,
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "post_content")
    val postContent: String,
    @Json(name = "time")
    val time: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "comments_id")
    val commentsId: Long,
    @Json(name = "post_id")
    val postId: Long,
    @Json(name = "reply_id")
    val replyId: Long
)
