/*
 * Converts a RequestLog.Timing to and from a JSON object holding two nested objects,
 * detailed_duration and request. Beyond routing keys it decodes nothing itself: each nested value
 * goes to whichever adapter the Moshi instance supplied for Timing.DetailedDuration or
 * Timing.Request at construction, so those adapters' rules on missing or extra keys apply inside.
 * Both keys are required on read and are always written.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Timing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestLog_TimingJsonAdapter(moshi: Moshi) : JsonAdapter<Timing>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("detailed_duration", "request")

    private val detailedDurationAdapter: JsonAdapter<Timing.DetailedDuration> =
        moshi.adapter(Timing.DetailedDuration::class.java, emptySet(), "detailedDuration")

    private val requestAdapter: JsonAdapter<Timing.Request> =
        moshi.adapter(Timing.Request::class.java, emptySet(), "request")

    override fun fromJson(reader: JsonReader): Timing {
        var detailedDuration: Timing.DetailedDuration? = null
        var request: Timing.Request? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their whole value, nested objects included,
            // and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detailedDuration = detailedDurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detailedDuration", "detailed_duration", reader)
                }
                1 -> {
                    request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
                        "request", reader)
                }
            }
        }
        reader.endObject()
        // A null here means the key was absent; an explicit JSON null has already thrown inside
        // the loop.
        return Timing(
            detailedDuration = detailedDuration ?: throw Util.missingProperty("detailedDuration",
                "detailed_duration", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Timing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailed_duration")
        detailedDurationAdapter.toJson(writer, value_.detailedDuration)
        writer.name("request")
        requestAdapter.toJson(writer, value_.request)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for "RequestLog.Timing" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RequestLog.Timing")
        append(')')
    }
}
