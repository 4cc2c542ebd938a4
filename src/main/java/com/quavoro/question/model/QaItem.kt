/*
 * Models a question together with its answers, parsed by Moshi-generated adapters. The outer
 * QaItem accepts absent keys through its defaults, while each nested AnswerItem needs every
 * annotated key to be present.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QaItem(
    @Json(name = "answer_item")
    val answerItem: List<AnswerItem>? = null,
    @Json(name = "answer_num")
    val answerNum: String = "",
    @Json(name = "browse_num")
    val browseNum: String = "",
    @Json(name = "question_id")
    val questionId: Long = 0,
    @Json(name = "question_title")
    val questionTitle: String = "",
    @Json(name = "update_time")
    val updateTime: String = "",
    val focusTopics: List<FocusTopic>? = null
) {
    /**
     * Fields without defaults must appear in the JSON and be non-null, or the generated adapter
     * throws; isFirst and isLast default to false and can be set after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class AnswerItem(
        @Json(name = "agreewith_num")
        val agreewithNum: String,
        @Json(name = "answer_content")
        val answerContent: String,
        @Json(name = "answer_id")
        val answerId: Long,
        @Json(name = "browse_num")
        val browseNum: String,
        @Json(name = "comments_num")
        val commentsNum: String,
        @Json(name = "head_url")
        val headUrl: String,
        @Json(name = "nick_name")
        val nickName: String,
        @Json(name = "school")
        val school: String,
        @Json(name = "tag")
        val tag: String,
        @Json(name = "user_uuid")
        val userUuid: String,
        var isFirst: Boolean = false,
        var isLast: Boolean = false

    )
}
