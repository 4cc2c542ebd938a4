/*
 * Moshi-mapped record of a followed question whose counts and time stay nullable strings as
 * received, with two checks callers can run before showing tips or linking to a topic.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 关注 数据实体
 */
@JsonClass(generateAdapter = true)
data class AttentionModel(
    /** 回答数量 */
    @Json(name = "answer_num")
    val answerNum: String? = "",
    /** 关注数量 */
    @Json(name = "focus_num")
    val focusNum: String? = "",
    /** 问题id */
    @Json(name = "question_id")
    val questionId: Long?,
    /** 问题标题 */
    @Json(name = "question_title")
    val questionTitle: String? = "",
    /** 问题描述 */
    @Json(name = "description")
    val description: String? = "",
    /** 话题id */
    @Json(name = "topic_id")
    val topicId: Long?,
    /** 话题名称 */
    @Json(name = "topic_name")
    val topicName: String? = "",
    /** 最近更新时间 */
    @Json(name = "update_time")
    val updateTime: String? = "",
    /** 讨论数量 */
    @Json(name = "discuss_num")
    val discussNum: String? = "",
    /** 浏览数量 */
    @Json(name = "browse_num")
    val browseNum: String? = "",
    /** 标签 */
    @Json(name = "tips")
    val tips: String? = ""
) {

    /**
     * Gives false for null, empty or whitespace-only tips; for example "  " gives false.
     */
    fun hasTips(): Boolean = !tips.isNullOrBlank()

    /**
     * Null and -1 both count as no topic; any other id, including 0, passes.
     */
    fun hasValidTopicId(): Boolean = (topicId != null && topicId != -1L)
}
