/*
 * Converts ChannelTopicModel to and from a JSON object holding "channel" and "topic" arrays,
 * handing each list to a Moshi list adapter built once in the constructor. fromJson collects both
 * lists while walking the object's keys and builds the model only after the object closes, so both
 * keys must be present and non-null. toJson writes the two keys in fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelTopicModel>() {
    /**
     * The key order here fixes the indexes that selectName returns below: 0 for "channel" and 1
     * for "topic".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel",
        "topic"
    )

    private val channelAdapter: JsonAdapter<List<ChannelTopicModel.Channel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChannelTopicModel.Channel::class.java),
        emptySet(), "channel"
    )

    private val topicAdapter: JsonAdapter<List<ChannelTopicModel.Topic>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChannelTopicModel.Topic::class.java),
        emptySet(), "topic"
    )

    override fun fromJson(reader: JsonReader): ChannelTopicModel {
        var channel: List<ChannelTopicModel.Channel>? = null
        var topic: List<ChannelTopicModel.Topic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier list, and an explicit JSON null throws at once
            // rather than reaching the missing-property check.
            when (reader.selectName(options)) {
                0 -> channel = channelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> topic = topicAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topic", "topic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only caught here, after endObject, so {"channel": []} fails on "topic".
        return ChannelTopicModel(
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelTopicModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.name("topic")
        topicAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of "GeneratedJsonAdapter(ChannelTopicModel)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChannelTopicModel").append(')') }
}
