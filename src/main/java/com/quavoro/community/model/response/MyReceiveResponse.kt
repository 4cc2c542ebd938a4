/*
 * Holds a paged response of received entries. The two counters come through the constructor, while
 * items, next and total are inherited from PageResponse and are set on the instance after
 * construction.
 */
package com.quavoro.community.model.response

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only missNum and unreadNum take part in the data-class equals, hashCode and copy, because the
 * inherited properties are outside the primary constructor.
 */
@JsonClass(generateAdapter = true)
data class MyReceiveResponse(
    @Json(name = "miss_num")
    val missNum: Int,
    @Json(name = "unread_num")
    val unreadNum: Int
): PageResponse<List<MyReceiveResponse.Receive>>() {

    @JsonClass(generateAdapter = true)
    data class Receive(
        @Json(name = "content")
        val content: String,
        @Json(name = "effect_time")
        val effectTime: Int,
        @Json(name = "head_url")
        val headUrl: String,
        @Json(name = "nick_name")
        val nickName: String,
        @Json(name = "post_id")
        val postId: Long,
        @Json(name = "status")
        val status: Int,
        @Json(name = "ip_city")
        val ipCity: String
    )
}
