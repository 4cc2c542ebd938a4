/*
 * Converts a ListBodyRequest to and from a JSON object that holds one "uuids" array of strings.
 * fromJson reads the object's keys in a loop, passes the "uuids" value to a list adapter obtained
 * from Moshi, skips any other key, and builds the request only after the object is closed. toJson
 * writes that single key back.
 */
package com.quavoro.setting.ui.privacy.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListBodyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ListBodyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "uuids")

    /**
     * The capacity 37 is the exact text length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "ListBodyRequest" and one closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ListBodyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ListBodyRequest {
        var uuids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, which is 0 for "uuids", or -1 for any
            // other key. If "uuids" appears twice, the later list replaces the earlier one.
            when (reader.selectName(this.options)) {
                0 -> uuids = this.listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuids", "uuids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for "uuids" has already thrown above, and an absent key throws here, so the
        // request never holds a null list.
        return ListBodyRequest(
                uuids = uuids ?: throw Util.missingProperty("uuids", "uuids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuids")
        this.listOfStringAdapter.toJson(writer, value_.uuids)
        writer.endObject()
    }
}
