/*
 * Reads and writes InternGroupResponse, whose only property internGroupList sits under the JSON
 * key msg. fromJson requires that key with a non-null list and skips any other key; toJson writes
 * the list back under msg.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternGroupResponse>() {
    /**
     * Only the key msg is matched, giving index 0; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg")

    private val internGroupListAdapter: JsonAdapter<List<InternGroupResponse.InternGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InternGroupResponse.InternGroup::class.java),
            emptySet(),
            "internGroupList"
    )

    override fun fromJson(reader: JsonReader): InternGroupResponse {
        reader.beginObject()

        var internGroupListValue: List<InternGroupResponse.InternGroup>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null msg value throws immediately, and a repeated msg key keeps the last list
                // read.
                0 -> internGroupListValue = internGroupListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "internGroupList", "msg",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without msg, such as {}, fails here with a missing-property error naming
        // internGroupList and msg.
        return InternGroupResponse(
            internGroupList = internGroupListValue ?: throw Util.missingProperty(
                "internGroupList",
                "msg", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InternGroupResponse?) {
        // Null input is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        internGroupListAdapter.toJson(writer, value.internGroupList)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(InternGroupResponse)") }
}
