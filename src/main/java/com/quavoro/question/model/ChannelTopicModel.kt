/*
 * Moshi-mapped pair of lists: channels identified only by topic name, and topics that carry an id
 * and a name; every field is non-null, so absent keys fail parsing.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelTopicModel(
    @Json(name = "channel")
    val channel: List<Channel>,
    @Json(name = "topic")
    val topic: List<Topic>
) {
    @JsonClass(generateAdapter = true)
    data class Channel(
        @Json(name = "topic_name")
        val topicName: String
    )

    @JsonClass(generateAdapter = true)
    data class Topic(
        @Json(name = "topic_id")
        val topicId: Long,
        @Json(name = "topic_name")
        val topicName: String
    )
}
