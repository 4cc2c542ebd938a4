/*
 * Describes a question by its title, id and answer count, plus the most recent answer, which may
 * be null; Moshi generates the adapters from the Json key names.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternQuestionModel(
    @Json(name = "latest_answer") val latestAnswer: LatestAnswer?,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_title") val questionTitle: String,
    @Json(name = "total_answer") val totalAnswer: Int,
) {
    /**
     * Author and content of one answer; none of its properties is nullable or has a default.
     */
    @JsonClass(generateAdapter = true)
    data class LatestAnswer(
        @Json(name = "answer_content") val answerContent: String,
        @Json(name = "answer_id") val answerId: Long,
        @Json(name = "head_url") val headUrl: String,
        @Json(name = "nick_name") val nickName: String,
        @Json(name = "school") val school: String,
        @Json(name = "tag") val tag: String,
        @Json(name = "user_uuid") val userUuid: String,
    )
}
