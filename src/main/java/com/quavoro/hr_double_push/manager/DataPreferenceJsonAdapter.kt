/*
 * Reads and writes DataPreference as a JSON object whose only key is mobile_enable. fromJson skips
 * every other name and throws if mobile_enable reads as null. When the key is absent, it keeps the
 * default true of a fresh DataPreference. toJson always writes the key.
 */
package com.quavoro.hr_double_push.manager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<DataPreference>() {
    /**
     * selectName returns 0 for mobile_enable and -1 for any other name, which then drives the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile_enable")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "mobileEnable"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DataPreference)"
    override fun fromJson(reader: JsonReader): DataPreference? {
        var mobileEnable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Both the unknown name and its whole value are skipped, so nested objects
                    // under unknown keys do not break the loop.
                    reader.skipValue()
                }
                0 -> {
                    mobileEnable = booleanAdapter.fromJson(reader)
                    if (mobileEnable == null) {
                        throw Util.unexpectedNull(
                            "mobileEnable",
                            "mobile_enable",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return DataPreference().apply {
            // Example: input {} leaves mobileEnable null, so the result keeps true;
            // {"mobile_enable":false} gives false.
            this.mobileEnable = mobileEnable ?: this.mobileEnable
        }
    }

    override fun toJson(writer: JsonWriter, value: DataPreference?) {
        if (value == null) {
            // Only a non-null value can be written; writing a null DataPreference needs the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile_enable")
        booleanAdapter.toJson(writer, value.mobileEnable)
        writer.endObject()
    }
}
