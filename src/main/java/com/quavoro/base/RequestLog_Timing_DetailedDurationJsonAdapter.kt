/*
 * Converts a RequestLog.Timing.DetailedDuration, made of seven Long timings, to and from a JSON
 * object keyed body_recv, dns, header_recv, send, ssl, tcp and ttfb, with all seven values passing
 * through one Long adapter. fromJson tracks which keys arrived as cleared bits in mask0. With
 * every key present it calls the primary constructor; otherwise it reflectively invokes the Kotlin
 * defaults constructor, cached in constructorRef, so absent keys take the class's default values.
 * toJson always writes all seven keys in the same order.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Timing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestLog_Timing_DetailedDurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Timing.DetailedDuration>() {
    /**
     * Positions 0 to 6 in this list match the when branches, the mask bits 1, 2, 4 up to 0x40 and
     * the constructor argument order, so a new key must take the same index in all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body_recv", "dns", "header_recv", "send", "ssl", "tcp", "ttfb")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "bodyRecv")

    /**
     * Volatile so that the constructor one thread looks up is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Timing.DetailedDuration>? = null

    override fun fromJson(reader: JsonReader): Timing.DetailedDuration {
        // These zeros reach the constructor only for keys that were absent, and there the mask bit
        // left set makes the constructor ignore them in favour of the default.
        var bodyRecv = 0L
        var dns = 0L
        var headerRecv = 0L
        var send = 0L
        var ssl = 0L
        var tcp = 0L
        var ttfb = 0L
        // 0.inv() is -1, with all bits set; the keys can clear only the low seven bits.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bodyRecv = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyRecv",
                        "body_recv", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dns = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dns", "dns", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    headerRecv = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerRecv",
                        "header_recv", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    send = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("send", "send", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    ssl = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssl", "ssl", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tcp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tcp", "tcp", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // With all seven keys read, -1 with bits 0x7F cleared is -128. For example, when only dns
        // and ttfb are present, 2 and 0x40 are cleared, leaving -67, so the defaults constructor
        // fills in the other five values.
        return if (mask0 == -128) {
            Timing.DetailedDuration(
                bodyRecv = bodyRecv,
                dns = dns,
                headerRecv = headerRecv,
                send = send,
                ssl = ssl,
                tcp = tcp,
                ttfb = ttfb
            )
        } else {
            // Missing fields are left to the constructor's defaults via the synthetic default constructor
            val localConstructor: Constructor<Timing.DetailedDuration> =
                this.constructorRef ?: Timing.DetailedDuration::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The argument order must match the lookup: seven Longs, then the mask, then null for
            // the marker.
            localConstructor.newInstance(
                bodyRecv,
                dns,
                headerRecv,
                send,
                ssl,
                tcp,
                ttfb,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Timing.DetailedDuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body_recv")
        longAdapter.toJson(writer, value_.bodyRecv)
        writer.name("dns")
        longAdapter.toJson(writer, value_.dns)
        writer.name("header_recv")
        longAdapter.toJson(writer, value_.headerRecv)
        writer.name("send")
        longAdapter.toJson(writer, value_.send)
        writer.name("ssl")
        longAdapter.toJson(writer, value_.ssl)
        writer.name("tcp")
        longAdapter.toJson(writer, value_.tcp)
        writer.name("ttfb")
        longAdapter.toJson(writer, value_.ttfb)
        writer.endObject()
    }

    /**
     * 56 is the exact length: 21 for the prefix, 34 for "RequestLog.Timing.DetailedDuration" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RequestLog.Timing.DetailedDuration")
        append(')')
    }
}
