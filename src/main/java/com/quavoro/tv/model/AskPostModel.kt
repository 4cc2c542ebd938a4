/*
 * JSON body pairing an act_id number with question text; both keys are required.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AskPostModel(
    @Json(name = "act_id")
    val actId: Long,
    @Json(name = "question")
    val question: String,
)
