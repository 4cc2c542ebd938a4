/*
 * Converts ChannelTopicModel.Channel to and from a JSON object whose only key read or written is
 * topic_name; any other key is skipped.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelTopicModel_ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelTopicModel.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "topicName"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ChannelTopicModel.Channel"})"

    override fun fromJson(reader: JsonReader): ChannelTopicModel.Channel {
        reader.beginObject()
        var topicName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once; if the key is repeated, the last value
                // wins.
                0 -> topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topicName",
                    "topic_name", reader
                )
            }
        }
        reader.endObject()
        // An absent topic_name leaves the local null and throws here, so no Channel is built
        // without it.
        return ChannelTopicModel.Channel(topicName = topicName
            ?: throw Util.missingProperty("topicName", "topic_name", reader))
    }

    /**
     * Throws on a null Channel; otherwise writes exactly one key.
     */
    override fun toJson(writer: JsonWriter, value: ChannelTopicModel.Channel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.endObject()
    }
}
