/*
 * Carries the answer_id and optional ip_city returned after writing an answer, with defaults for
 * absent keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteAnswerResponse(@Json(name = "answer_id") val answerId: Long = 0L,
                               @Json(name = "ip_city") val ipCity: String? = null)
