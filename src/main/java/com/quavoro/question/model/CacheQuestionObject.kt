package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 我的提问 Cache 数据实体
 */
@JsonClass(generateAdapter = true)
data class CacheQuestionObject(
    /** 用户id */
    @Json(name = "user_id")
    val userId: String = "",
    /** 问题标题 */
    @Json(name = "title")
    val title: String = "",
    /** 问题描述 */
    @Json(name = "description")
    val description: String = "",
    /** 话题列表 */
    @Json(name = "topic")
    val topic: List<TopicModel> = emptyList()
)
