/*
 * Holds one home tab's id, name, from and topic_id; every property has a default, so any key may
 * be absent from the JSON.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTabModel(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "name") val name: String = "",
    @Json(name = "from") val from: String = "",
    @Json(name = "topic_id") val topicId: Long = 0,
)
