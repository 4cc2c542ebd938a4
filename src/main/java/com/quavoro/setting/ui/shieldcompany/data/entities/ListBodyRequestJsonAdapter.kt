/*
 * Converts ListBodyRequest to and from a JSON object holding one uuids array. Reading hands the
 * array to a List<String> adapter fetched once from the Moshi instance, skips every other key and
 * throws when uuids is null or absent. Writing emits only that field.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ListBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListBodyRequest>() {
    /**
     * selectName yields 0 for uuids and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "uuids")

    /**
     * 37 is the exact length of the text built here: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ListBodyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ListBodyRequest {
        var uuids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated uuids key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> uuids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuids",
                    "uuids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} ends here with a missing-property error, while {"uuids":null} has already
        // failed in the loop above.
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
        listOfStringAdapter.toJson(writer, value_.uuids)
        writer.endObject()
    }
}
