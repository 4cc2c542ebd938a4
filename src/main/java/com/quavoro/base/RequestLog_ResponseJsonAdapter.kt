/*
 * Converts a RequestLog.Response to and from a JSON object whose keys are snake_case forms of its
 * five properties. fromJson walks the object once, matches each key against the options table and
 * decodes its value through one of three delegate adapters that the Moshi instance supplies at
 * construction. toJson writes all five keys in a fixed order. Every property is required, so both
 * an explicit JSON null and an absent key end in an exception rather than a default.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestLog_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    /**
     * Index order here is what the when branches in fromJson rely on: "code" is 0 through
     * "via_proxy" at 4, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "network_accessed", "received_bytes", "sent_bytes", "via_proxy")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    /**
     * This adapter serves both network_accessed and via_proxy because both are Boolean; likewise
     * the Long adapter below serves both byte counts.
     */
    private val networkAccessedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "networkAccessed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "receivedBytes")

    override fun fromJson(reader: JsonReader): Response {
        var code: Int? = null
        var networkAccessed: Boolean? = null
        var receivedBytes: Long? = null
        var sentBytes: Long? = null
        var viaProxy: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming it, so the name
            // and then its whole value are skipped; a repeated known key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    networkAccessed = networkAccessedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("networkAccessed", "network_accessed", reader)
                }
                2 -> {
                    receivedBytes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedBytes",
                        "received_bytes", reader)
                }
                3 -> {
                    sentBytes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentBytes",
                        "sent_bytes", reader)
                }
                4 -> {
                    viaProxy = networkAccessedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viaProxy", "via_proxy", reader)
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared and is reported as a missing property; a key
        // present with JSON null has already failed in the loop as an unexpected null.
        return Response(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            networkAccessed = networkAccessed ?: throw Util.missingProperty("networkAccessed",
                "network_accessed", reader),
            receivedBytes = receivedBytes ?: throw Util.missingProperty("receivedBytes", "received_bytes",
                reader),
            sentBytes = sentBytes ?: throw Util.missingProperty("sentBytes", "sent_bytes", reader),
            viaProxy = viaProxy ?: throw Util.missingProperty("viaProxy", "via_proxy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("network_accessed")
        networkAccessedAdapter.toJson(writer, value_.networkAccessed)
        writer.name("received_bytes")
        longAdapter.toJson(writer, value_.receivedBytes)
        writer.name("sent_bytes")
        longAdapter.toJson(writer, value_.sentBytes)
        writer.name("via_proxy")
        networkAccessedAdapter.toJson(writer, value_.viaProxy)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for "RequestLog.Response" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequestLog.Response")
        append(')')
    }
}
