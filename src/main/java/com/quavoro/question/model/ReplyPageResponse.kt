/*
 * Holds one page of reply data decoded through Moshi, typed as a PageResponse over lists of
 * FirstReplyModel.
 */
package com.quavoro.question.model

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys sit one step off the names: second_reply fills firstReply and third_reply fills
 * secondReply. The counts and isError have no defaults, so they are required.
 */
@JsonClass(generateAdapter = true)
data class ReplyPageResponse(
    @Json(name = "second_reply")
    val firstReply: FirstReplyModel? = null,
    @Json(name = "third_reply")
    val secondReply: ReplyModel? = null,
    @Json(name = "comments_info")
    val commentsInfo: CommentModel? = null,

    @Json(name = "second_reply_num")
    val firstReplyNum: Int,
    @Json(name = "third_reply_num")
    val secondReplyNum: Int,

    @Json(name = "is_error")
    val isError: Boolean,
) : PageResponse<List<FirstReplyModel>>()
