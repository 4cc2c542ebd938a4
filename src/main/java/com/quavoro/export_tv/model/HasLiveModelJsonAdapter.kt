/*
 * Parses and writes HasLiveModel, whose single required field is an integer code, with Moshi's
 * streaming reader and writer.
 */
package com.quavoro.export_tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HasLiveModelJsonAdapter(moshi: Moshi) : JsonAdapter<HasLiveModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): HasLiveModel {
        // Nullable so that a missing key can be told apart from 0. {} fails with a
        // missing-property error, and {"code": null} fails with an unexpected-null error. {"code":
        // 10, "x": 1} yields code 10 after skipping x.
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HasLiveModel(code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: HasLiveModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
