/*
 * Describes an intern topic with four required fields, each read from and written to the
 * snake_case JSON key named in its annotation.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternTopicModel(
    @Json(name = "company_uuid")
    val companyUuid: String,
    @Json(name = "stype")
    val stype: String,
    @Json(name = "topic_id")
    val topicId: Long,
    @Json(name = "topic_name")
    val topicName: String
)
