/*
 * Holds a focus page's question and topic counts plus its topic and question-answer lists, mapped
 * from snake_case keys and carried as a PageResponse.
 */
package com.quavoro.question.model

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusPageResponse(
    @Json(name = "focus_question_num")
    val focusQuestionNum: Int,
    @Json(name = "focus_topic")
    val focusToic: List<FocusTopic>,
    @Json(name = "focus_topic_num")
    val focusTopicNum: Int,
    @Json(name = "qa_item")
    val qaItem: List<QaItem>
): PageResponse<Any>()
