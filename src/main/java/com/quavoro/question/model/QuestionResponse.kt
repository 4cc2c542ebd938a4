/*
 * Models the reply after a question is posted; every field has a default, so absent keys yield
 * questionId 0, an empty ipCity and a null repeatInfo.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionResponse(
    @Json(name = "question_id") val questionId: Long = 0L,
    @Json(name = "ip_city") val ipCity: String = "",
    @Json(name = "repeat_info") val repeatInfo: RepeatInfo? = null
) {

    @JsonClass(generateAdapter = true)
    data class RepeatInfo(
        @Json(name = "answer_num") val answerNum: String? = "",
        @Json(name = "focus_num") val focusNum: String? = "",
        @Json(name = "id") val id: Long = 0L,
        @Json(name = "title") val title: String? = ""
    )
}
