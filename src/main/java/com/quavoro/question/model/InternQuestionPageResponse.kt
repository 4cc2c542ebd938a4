/*
 * Describes one page of intern questions, with nullable company info and two required counts;
 * items, next and total are inherited from PageResponse.
 */
package com.quavoro.question.model

import com.quavoro.httplibrary.PageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternQuestionPageResponse(
    @Json(name = "company_info")
    val companyInfo: CompanyInfo?,
    @Json(name = "question_num")
    val questionNum: Int,
    @Json(name = "answer_num")
    val answerNum: Int
) : PageResponse<List<InternQuestionModel>>()
