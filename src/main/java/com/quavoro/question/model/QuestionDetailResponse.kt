/*
 * Holds one question's details as read from JSON by Moshi, mapping snake_case keys onto Kotlin
 * properties and deriving two boolean flags from integer status fields. A missing h5_url key falls
 * back to an empty string.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDetailResponse(
    @Json(name = "answer_num") val answerNum: String,
    @Json(name = "browse_num") val browseNum: String,
    @Json(name = "description") val description: String,
    @Json(name = "focus_num") val focusNum: String,
    @Json(name = "is_focus") var isFocus: Boolean,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "nick_name") val nickName: String,
    @Json(name = "question_check_status") val questionCheckStatus: Int,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_status") val questionStatus: Int,
    @Json(name = "question_title") val questionTitle: String,
    @Json(name = "school") val school: String?,
    @Json(name = "tag") val tag: String?,
    @Json(name = "topic") val topic: List<TopicModel>,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "h5_url") val h5Url: String = "",
    @Json(name = "relation_intern_info") val relationInternInfo: RelationInternInfo?
) {
    /**
     * True only when questionCheckStatus equals 1; every other value, including 0, gives false.
     */
    val isCheckPassed: Boolean
        get() = questionCheckStatus == 1

    /**
     * Recomputed on each read from questionStatus, so it always matches that field; true only for
     * 1.
     */
    val isOpen: Boolean
        get() = questionStatus == 1
}
