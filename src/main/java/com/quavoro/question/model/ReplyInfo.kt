/*
 * Groups a mutable list of FirstReplyModel items, a nullable next string and an Int total, each
 * bound to a JSON key for Moshi.
 */
package com.quavoro.question.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class ReplyInfo(
    @com.squareup.moshi.Json(name = "items")
    val items: MutableList<FirstReplyModel>,
    @com.squareup.moshi.Json(name = "next")
    val next: String?,
    @com.squareup.moshi.Json(name = "total")
    val total: Int
)
