/*
 * Holds one question-and-answer record that a Moshi-generated adapter fills from JSON, mapping
 * snake_case keys to camelCase properties; counts and timestamps are kept as strings and the two
 * identifiers as Long.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take these defaults, so a missing answer_id gives -1 while a missing question_id
 * gives 0; the three var text fields can be reassigned after parsing, for example to replace the
 * content.
 */
@JsonClass(generateAdapter = true)
data class ProduceModel(
    @Json(name = "agreewith_num")
    val agreewithNum: String = "",
    @Json(name = "answer_content")
    var answerContent: String = "",
    @Json(name = "answer_id")
    val answerId: Long = -1,
    @Json(name = "answer_num")
    val answerNum: String = "",
    @Json(name = "comments_num")
    val commentsNum: String = "",
    @Json(name = "created_at")
    val createdAt: String = "",
    @Json(name = "focus_num")
    val focusNum: String = "",
    @Json(name = "exposure_num")
    val exposureNum: String = "",
    @Json(name = "question_id")
    val questionId: Long = 0,
    @Json(name = "question_title")
    var questionTitle: String = "",
    @Json(name = "stype")
    val stype: String = "",
    @Json(name = "tips")
    val tips: String = "",
    @Json(name = "question_description")
    var questionDescription: String = ""

)
