/*
 * Page response that adds an unread count, which defaults to 0 when the unred_num key is absent.
 */
package com.quavoro.question.model

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePageResponse<T>(
    @Json(name = "unred_num")
    val unredNum: Int = 0
): PageResponse<T>()
