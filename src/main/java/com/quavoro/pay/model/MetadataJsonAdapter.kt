/*
 * Maps Metadata, which has no properties, to and from JSON. Reading consumes any object and
 * discards every field in it, and writing always emits an empty object.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Metadata>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each key and its value are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): kotlin.String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Metadata").append(')')
    }

    override fun fromJson(reader: JsonReader): Metadata {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh Metadata is returned whatever the object held, including for an empty object.
        return Metadata()
    }

    override fun toJson(writer: JsonWriter, value: Metadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
