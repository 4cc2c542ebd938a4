/*
 * Converts AdContent to and from a JSON object with the keys "info", "location" and "stype",
 * passing each value to an adapter taken from the Moshi instance at construction. fromJson reads
 * the keys in any order into nullable locals, skips unknown keys, and builds the AdContent only
 * after the object is closed. A JSON null and an absent key fail at different points with
 * different errors. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdContentJsonAdapter(moshi: Moshi): JsonAdapter<AdContent>() {
    /**
     * selectName returns the position in this list: 0 for "info", 1 for "location" and 2 for
     * "stype"; the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "location", "stype")

    /**
     * info is typed as Any, so the JSON value's own shape decides what comes back; for example, an
     * object is read as a Map.
     */
    private val infoAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "info")
    private val locationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "location")
    private val stypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stype")

    override fun fromJson(reader: JsonReader): AdContent {
        reader.beginObject()
        var info: Any? = null
        var location: Int? = null
        var stype: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null throws here, before the missing-key
                // checks after the loop.
                0 -> info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                1 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location", "location", reader)
                2 -> stype = stypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype",
                    "stype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field still null here means its key never appeared; for example,
        // {"info":1,"stype":"a"} fails with missingProperty for location.
        return AdContent(
            info = info ?: throw Util.missingProperty("info", "info", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("info")
        infoAdapter.toJson(writer, value.info)

        writer.name("location")
        locationAdapter.toJson(writer, value.location)

        writer.name("stype")
        stypeAdapter.toJson(writer, value.stype)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdContent)"
}
