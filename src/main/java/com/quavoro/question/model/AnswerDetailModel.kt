/*
 * Describes one answer and its parent question as decoded by Moshi, which maps each snake_case
 * JSON key onto a camelCase property. The three helper methods turn integer status codes into
 * booleans by comparing them with 1. Some counters arrive as strings and others as ints, so
 * callers must handle both types.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. A missing id falls back to 0L, and commentsInfo and
 * relationInternInfo may be null. Every other property is required, so an absent key fails the
 * parse. The four var properties can be changed after parsing without copying the object.
 */
@JsonClass(generateAdapter = true)
data class AnswerDetailModel(
    var id: Long = 0L,
    @Json(name = "question_id")
    val questionId: Long,
    @Json(name = "after_answer_id")
    val afterAnswerId: Long,
    @Json(name = "agreewith_num")
    var agreewithNum: String,
    @Json(name = "answer_check_status")
    val answerCheckStatus: Int,
    @Json(name = "answer_num")
    val answerNum: String,
    @Json(name = "answer_status")
    val answerStatus: Int,
    @Json(name = "before_answer_id")
    val beforeAnswerId: Long,
    @Json(name = "collect_num")
    var collectNum: String,
    @Json(name = "comments_info")
    val commentsInfo: List<CommentModel>?,
    @Json(name = "comments_num")
    val commentsNum: Int,
    @Json(name = "content")
    val content: String,
    @Json(name = "focus_num")
    val focusNum: String,
    @Json(name = "h5_url")
    val h5Url: String,
    @Json(name = "head_url")
    val headUrl: String,
    @Json(name = "is_agree")
    val isAgree: Boolean,
    @Json(name = "is_collect")
    val isCollect: Boolean,
    @Json(name = "is_owner")
    val isOwner: Boolean,
    @Json(name = "is_top")
    var isTop: Boolean,
    @Json(name = "nick_name")
    val nickName: String,
    @Json(name = "publish_time")
    val publishTime: String,
    @Json(name = "question_check_status")
    val questionCheckStatus: Int,
    @Json(name = "question_status")
    val questionStatus: Int,
    @Json(name = "question_title")
    val questionTitle: String,
    @Json(name = "reply_num")
    val replyNum: Int,
    @Json(name = "role")
    val role: Int,
    @Json(name = "school")
    val school: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "user_uuid")
    val userUuid: String,
    @Json(name = "question_has_top")
    val questionHasTop: Boolean,
    @Json(name = "is_question_owner")
    val isQuestionOwner: Boolean,
    @Json(name = "topic_id")
    val topicId: List<String>,
    @Json(name = "relation_intern_info")
    val relationInternInfo: RelationInternInfo?
) {
    // Only 1 counts as checked, so a status of 0 or 2 returns false.
    fun isAnswerChecked(): Boolean = answerCheckStatus == 1

    fun isQuestionChecked(): Boolean = questionCheckStatus == 1

    // This is the inverse test, so any status other than 1, such as 0, returns true.
    fun isQuestionNotActive(): Boolean = questionStatus != 1
}
