/*
 * Converts OppoUpdateResponse to and from JSON. The top-level "message" and "status" share one
 * string adapter. "result" is handed whole to a Moshi adapter for the nested Result type, so that
 * adapter decides how the nullable version codes and the required pkg are handled. Unknown
 * top-level keys are skipped, and all three known keys must appear with non-null values.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OppoUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OppoUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "result", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Fetched from Moshi once at construction and reused on every call; its behaviour depends on
     * the adapter Moshi resolves for Result.
     */
    private val resultAdapter: JsonAdapter<OppoUpdateResponse.Result> =
        moshi.adapter(OppoUpdateResponse.Result::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): OppoUpdateResponse {
        reader.beginObject()
        var message: String? = null
        var result: OppoUpdateResponse.Result? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )

                // Only a literal null for "result" is rejected here; an object with missing inner
                // fields is judged by resultAdapter.
                1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "result",
                    reader
                )

                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
            }
        }
        reader.endObject()
        // For {"message":"ok","status":"1"} with no "result", this throws for "result" once the
        // object has been fully read.
        return OppoUpdateResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OppoUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("result")
        // The nested object is written through the same resultAdapter that fromJson uses to read
        // it.
        resultAdapter.toJson(writer, value.result)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OppoUpdateResponse)"
}
