package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 提问回顾 Cache 数据实体
 */
@JsonClass(generateAdapter = true)
data class CacheReviewObject(
    /** 用户id */
    @Json(name = "user_id")
    val userId: String = "",
    /** KV 回顾列表, Mutable Map */
    @Json(name = "review_map")
    val reviewMap: HashMap<String, String>,
    /** K 的有序队列 */
    @Json(name = "key_list")
    val keyList: MutableList<String>
)
