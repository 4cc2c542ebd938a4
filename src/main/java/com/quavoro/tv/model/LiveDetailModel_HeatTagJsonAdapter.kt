/*
 * Maps LiveDetailModel.HeatTag to and from a JSON object carrying only the required string key
 * desc. Reading skips every other key, rejects a null desc and checks for a missing one after the
 * object is closed; writing emits exactly that one key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveDetailModel_HeatTagJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailModel.HeatTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
    override fun fromJson(reader: JsonReader): LiveDetailModel.HeatTag {
        reader.beginObject()
        var desc: String? = null
        while (reader.hasNext()) {
            // Index 0 is desc; -1 covers every unlisted key, such as text_color, which is skipped
            // and not kept in this type.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
            }
        }
        reader.endObject()
        return LiveDetailModel.HeatTag(
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: LiveDetailModel.HeatTag?) {
        // A null HeatTag cannot be written by this adapter itself; wrapping it with nullSafe()
        // lets a JSON null be emitted instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(LiveDetailModel.HeatTag)"
}
