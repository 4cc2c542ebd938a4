/*
 * Holds a page of comments together with comment and reply counts, read from and written to JSON
 * through Moshi.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestCommentModel (
    @Json(name = "data") val commentsInfo: List<CommentModel>? = null,
    @Json(name = "comments_num") val commentNum: Int,
    @Json(name = "reply_num") val replyNum: Int
)
