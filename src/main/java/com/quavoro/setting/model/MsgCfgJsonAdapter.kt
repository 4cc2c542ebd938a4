/*
 * Converts between a JSON object with the boolean keys "ad", "hr" and "platform" and a MsgCfg.
 * fromJson reads the keys in any order into nullable locals, then builds MsgCfg only after the
 * object is closed, so every key must be present and non-null. toJson always writes all three keys
 * in that fixed order. One boolean adapter, fetched from Moshi once at construction, serves all
 * three fields.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgCfgJsonAdapter(moshi: Moshi) : JsonAdapter<MsgCfg>() {
    /**
     * Positions here are the indices selectName returns, so this order must match the when
     * branches below: "ad" is 0, "hr" is 1, "platform" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad", "hr", "platform")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ad")

    override fun fromJson(reader: JsonReader): MsgCfg {
        reader.beginObject()
        var ad: Boolean? = null
        var hr: Boolean? = null
        var platform: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, each occurrence overwrites the local, so the last value wins.
                0 -> ad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ad",
                    "ad",
                    reader
                )

                1 -> hr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hr",
                    "hr",
                    reader
                )

                2 -> platform = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform",
                    reader
                )
            }
        }
        reader.endObject()
        return MsgCfg(
            ad = ad ?: throw Util.missingProperty("ad", "ad", reader),
            hr = hr ?: throw Util.missingProperty("hr", "hr", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MsgCfg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("hr")
        booleanAdapter.toJson(writer, value.hr)
        writer.name("platform")
        booleanAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MsgCfg)"
}
