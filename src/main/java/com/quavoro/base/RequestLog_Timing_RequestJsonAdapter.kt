/*
 * Converts a RequestLog.Timing.Request, made of four Long values, to and from a JSON object keyed
 * duration, request_sent_time, response_recv_time and start_time. fromJson collects each value
 * through a single Long adapter into a nullable local and builds the object only after the whole
 * JSON object is consumed. There is no mask or defaults path, so every key is required. toJson
 * writes all four keys in a fixed order.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Timing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestLog_Timing_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Timing.Request>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "request_sent_time", "response_recv_time", "start_time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "duration")

    override fun fromJson(reader: JsonReader): Timing.Request {
        // A null here means the key has not been seen yet; the elvis checks after the loop turn
        // any value still null into a missing-property error.
        var duration: Long? = null
        var requestSentTime: Long? = null
        var responseRecvTime: Long? = null
        var startTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped along with its value; a key read twice keeps
            // the later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here as an unexpected null, which is kept
                    // apart from an absent key, reported after the loop.
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    requestSentTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("requestSentTime", "request_sent_time", reader)
                }
                2 -> {
                    responseRecvTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("responseRecvTime", "response_recv_time", reader)
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startTime", "start_time", reader)
                }
            }
        }
        reader.endObject()
        return Timing.Request(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            requestSentTime = requestSentTime ?:
                throw Util.missingProperty("requestSentTime", "request_sent_time", reader),
            responseRecvTime = responseRecvTime ?:
                throw Util.missingProperty("responseRecvTime", "response_recv_time", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader)
        )
    }

    /**
     * A null value is rejected before any output is written, so the writer is never left with an
     * open object.
     */
    override fun toJson(writer: JsonWriter, value_: Timing.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("request_sent_time")
        longAdapter.toJson(writer, value_.requestSentTime)
        writer.name("response_recv_time")
        longAdapter.toJson(writer, value_.responseRecvTime)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for the prefix, 25 for "RequestLog.Timing.Request" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RequestLog.Timing.Request")
        append(')')
    }
}
