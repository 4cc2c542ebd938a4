/*
 * Converts BlockCompanyRequest to and from JSON with Moshi by streaming its single uuids field.
 * The list itself is handled by a List<String> adapter taken from the Moshi instance. Reading
 * requires the key to be present and non-null, and writing emits it whenever a value is given.
 */
package com.quavoro.setting.ui.shieldcompany.search.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlockCompanyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BlockCompanyRequest>() {

    /**
     * A prebuilt name table, so selectName matches "uuids" to index 0 and returns -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("uuids")

    private val uuidsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "uuids"
    )


    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("BlockCompanyRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BlockCompanyRequest? {
        reader.beginObject()
        var uuids: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for uuids fails at once rather than being treated as absent.
                0 -> uuids = uuidsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuids", "uuids", reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, uuids is still null here and a missing-property error is
        // thrown; if the key repeats, the last value wins.
        return BlockCompanyRequest(
            uuids ?: throw Util.missingProperty("uuids", "uuids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlockCompanyRequest?) {
        // Only non-null values are written; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuids")
        uuidsAdapter.toJson(writer, value.uuids)
        writer.endObject()
    }
}
