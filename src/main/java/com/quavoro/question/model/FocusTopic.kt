/*
 * Holds a topic's counts, id, name, update time and timestamp as read by Moshi, with @Json mapping
 * snake_case keys; isFirst and isLast have no @Json name and default to false.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusTopic(
    @Json(name = "browse_num")
    val browseNum: String,
    @Json(name = "discuss_num")
    val discussNum: String,
    @Json(name = "topic_id")
    val topicId: Long,
    @Json(name = "topic_name")
    val topicName: String,
    @Json(name = "update_time")
    val updateTime: String,
    @Json(name = "timestamp")
    val timestamp: Long,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
)
