/*
 * Response body for a comment page, adding a highlighted comment and counters to the list and
 * paging fields inherited from PageResponse.
 */
package com.quavoro.question.model

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentPageResponse(
    @Json(name = "specify_comments") val specifyComments: CommentModel? = null,
    @Json(name = "comments_num") val commentsNum:Int,
    @Json(name = "reply_num") val replyNum: Int,
    @Json(name = "is_error") val isError: Boolean
) : PageResponse<List<CommentModel>>()
