/*
 * Converts TRTCSigModel to and from JSON with Moshi. It maps the property appId to the key "appid"
 * and signature to "signature". fromJson reads into nullable locals and skips unknown keys, and
 * both keys must be present with non-null values. toJson writes the two keys in the same order, so
 * its output reads back.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TRTCSigModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TRTCSigModel>() {
    /**
     * Names match exactly, so a key spelled "appId" takes the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appid", "signature")

    private val appIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "appId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): TRTCSigModel {
        reader.beginObject()
        var appId: Int? = null
        var signature: String? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                    0 -> {
                        appId = appIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appId", "appid", reader)
                    }
                    1 -> {
                        signature = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("signature", "signature", reader)
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // A missing key fails after the object is consumed; for example, {"appid":5} throws for
        // "signature".
        return TRTCSigModel(
            appId = appId ?: throw Util.missingProperty("appId", "appid", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TRTCSigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key rather than the property name, so fromJson can read the output.
        writer.name("appid")
        appIdAdapter.toJson(writer, value.appId)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TRTCSigModel").append(')')
    }
}
