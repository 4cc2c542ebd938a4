/*
 * Holds one hot-question entry read from and written to JSON by its adapter; index is never part
 * of the JSON and is left for callers to set.
 */
package com.quavoro.question_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotQuestionModel(
    @Json(name = "answer_num") val answerNum: String,
    @Json(name = "browse_num") val browseNum: String,
    @Json(name = "question_id") val questionId: Long,
    @Json(name = "question_title") val questionTitle: String,

    @Json(ignore = true) var index: Int = 0,
)
