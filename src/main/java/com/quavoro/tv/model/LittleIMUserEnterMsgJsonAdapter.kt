/*
 * Converts between a JSON object and LittleIMUserEnterMsg, whose one field "name" must be present
 * and non-null when reading. fromJson scans keys until the object ends and builds the message only
 * after endObject, while toJson writes that same single key back.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleIMUserEnterMsgJsonAdapter(moshi: Moshi) :
    JsonAdapter<LittleIMUserEnterMsg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): LittleIMUserEnterMsg {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the current key against options and returns its index, or -1 for
            // any other key; if "name" appears twice, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // A body lacking name throws here, e.g. {} fails while {"name":"a","x":1} yields a message
        // with name "a".
        return LittleIMUserEnterMsg(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LittleIMUserEnterMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LittleIMUserEnterMsg)"
}
