/*
 * Describes one message entry with its question, answer, comment and reply context. It also
 * carries nested author and sender/receiver details, and each type is mapped to JSON through a
 * Moshi-generated adapter.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * stype, isRead and id fall back to 0, false and -1 when their keys are absent. headInfo, sender
 * and receiver may be null, and isPraise is the only mutable field.
 */
@JsonClass(generateAdapter = true)
data class MessageModel (
    @Json(name = "system_title") val systemTitle: String,
    @Json(name = "system_message") val systemMessage: String,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_title") val questionTitle: String,
    @Json(name = "answer_id") val answerId: Long,
    @Json(name = "answer_content") val answerContent: String,
    @Json(name = "time") val time: String,
    @Json(name = "is_praise") var isPraise: Boolean,
    @Json(name = "head_info") val headInfo: HeadInfo?,
    @Json(name = "comments_id") val commentsId: Long,
    @Json(name = "comments_content") val commentsContent: String,
    @Json(name = "reply_id") val replyId: Long,
    @Json(name = "reply_content") val replyContent: String,
    @Json(name = "stype") val stype: Int = 0,
    @Json(name = "sender") val sender: Sender?,
    @Json(name = "receiver") val receiver: Receiver?,
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "id") val id: Long = -1L,
) {
    /**
     * Profile of the author shown with the message; all four keys are required and none may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class HeadInfo(
        @Json(name = "nick_name") val nickName: String,
        @Json(name = "head_url") val headUrl: String,
        @Json(name = "user_uuid") val userUuid: String,
        @Json(name = "role") val role: Int,
    )

    /**
     * Sender and Receiver have the same two required keys but remain separate types.
     */
    @JsonClass(generateAdapter = true)
    data class Sender(
        @Json(name = "user_uuid") val userUuid: String,
        @Json(name = "nick_name") val nickName: String
    )

    @JsonClass(generateAdapter = true)
    data class Receiver(
        @Json(name = "user_uuid") val userUuid: String,
        @Json(name = "nick_name") val nickName: String
    )
}
