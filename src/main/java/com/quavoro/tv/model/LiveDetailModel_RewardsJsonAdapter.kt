/*
 * Converts LiveDetailModel.Rewards to and from a JSON object with a single required string "name".
 * fromJson walks every key, keeps only name, and raises a data error when it is null or absent;
 * toJson writes the name back under the same key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveDetailModel_RewardsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailModel.Rewards>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): LiveDetailModel.Rewards {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            // Only "name" maps to index 0; any other key gives -1 and its value is consumed unread
            // so the loop stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject, so {"other":1} is read to its end before
        // failing on the missing name.
        return LiveDetailModel.Rewards(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: LiveDetailModel.Rewards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(LiveDetailModel.Rewards)"
}
