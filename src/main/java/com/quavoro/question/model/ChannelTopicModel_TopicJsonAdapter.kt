/*
 * Reads and writes ChannelTopicModel.Topic as a JSON object keyed "topic_id" and "topic_name",
 * mapping them to topicId and topicName through a Long adapter and a String adapter obtained from
 * Moshi. fromJson gathers both values in nullable locals and builds the Topic once the object
 * ends. toJson emits both keys in that fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelTopicModel_TopicJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelTopicModel.Topic>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topic_id",
        "topic_name"
    )

    private val topicIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "topicId")

    private val topicNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "topicName")

    override fun fromJson(reader: JsonReader): ChannelTopicModel.Topic {
        var topicId: Long? = null
        var topicName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the Kotlin name and the JSON key, such as topicId and
                // topic_id, so a failure points at the source field.
                0 -> topicId = topicIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicId", "topic_id", reader)
                1 -> topicName = topicNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicName", "topic_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"topic_id": 3, "topic_name": "x", "extra": 1}, the extra key is skipped and
        // Topic(3, "x") results, while dropping topic_name throws missingProperty here.
        return ChannelTopicModel.Topic(
                topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
                topicName ?: throw Util.missingProperty("topicName", "topic_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelTopicModel.Topic?) {
        // A null value throws, so callers that need JSON null must wrap this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_id")
        topicIdAdapter.toJson(writer, value_.topicId)
        writer.name("topic_name")
        topicNameAdapter.toJson(writer, value_.topicName)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length of "GeneratedJsonAdapter(ChannelTopicModel.Topic)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChannelTopicModel.Topic").append(')') }
}
