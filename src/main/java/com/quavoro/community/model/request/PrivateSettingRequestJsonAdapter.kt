/*
 * Converts PrivateSettingRequest to and from a JSON object with two boolean keys, using Moshi.
 * fromJson matches keys against the options table, keeps the last value seen for each key and
 * ignores unknown keys. It requires both keys before it builds the request. toJson writes
 * is_interactive directly, then names is_receive_deliver and hands its value to
 * AppHelpers.writeBooleanValue.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class PrivateSettingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateSettingRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_interactive", "is_receive_deliver"
    )

    /**
     * A single Boolean adapter reads and writes both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isInteractive",
    )

    override fun fromJson(reader: JsonReader): PrivateSettingRequest {
        var isInteractive: Boolean? = null
        var isReceiveDeliver: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key such as "version": 2 is skipped, name and value, so the
                    // loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isInteractive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isInteractive", "is_interactive", reader)
                }

                1 -> {
                    // false is a real value here; only a JSON null is refused, so a stored false
                    // never counts as missing.
                    isReceiveDeliver = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReceiveDeliver", "is_receive_deliver", reader)
                }
            }
        }
        reader.endObject()

        // For example, {"is_interactive":true} reaches this point with isReceiveDeliver still null
        // and throws missingProperty for is_receive_deliver.
        @Suppress("UNCHECKED_CAST") return PrivateSettingRequest(
            isInteractive = isInteractive ?: throw Util.missingProperty(
                "isInteractive", "is_interactive", reader
            ),
            isReceiveDeliver = isReceiveDeliver ?: throw Util.missingProperty(
                "isReceiveDeliver", "is_receive_deliver", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateSettingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_interactive")
        booleanAdapter.toJson(writer, value.isInteractive)
        writer.name("is_receive_deliver")
        AppHelpers.writeBooleanValue(value.isReceiveDeliver, booleanAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivateSettingRequest)"
}
