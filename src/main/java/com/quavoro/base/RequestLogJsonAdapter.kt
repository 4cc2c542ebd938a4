/*
 * Converts a RequestLog to and from a JSON object with seven keys, each holding one nested part,
 * and hands each part to its own adapter obtained from the Moshi instance. fromJson reads the keys
 * in any order and skips unknown ones. It records in a bit mask which of dns, error, response,
 * socket and timing it has seen; base and other are required. When all five are present it calls
 * the constructor directly, otherwise it calls the defaults constructor reflectively. toJson
 * writes all seven keys in a fixed order.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Base
import com.quavoro.base.RequestLog.Dns
import com.quavoro.base.RequestLog.LogError
import com.quavoro.base.RequestLog.Other
import com.quavoro.base.RequestLog.Response
import com.quavoro.base.RequestLog.Socket
import com.quavoro.base.RequestLog.Timing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestLogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestLog>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base",
            "other", "dns", "error", "response", "socket", "timing")

    private val baseAdapter: JsonAdapter<RequestLog.Base> =
            moshi.adapter(Base::class.java, emptySet(), "base")

    private val otherAdapter: JsonAdapter<RequestLog.Other> =
            moshi.adapter(Other::class.java, emptySet(), "other")

    private val dnsAdapter: JsonAdapter<RequestLog.Dns?> =
            moshi.adapter(Dns::class.java, emptySet(), "dns")

    private val errorAdapter: JsonAdapter<RequestLog.LogError?> =
            moshi.adapter(LogError::class.java, emptySet(), "error")

    private val responseAdapter: JsonAdapter<RequestLog.Response?> =
            moshi.adapter(Response::class.java, emptySet(), "response")

    private val socketAdapter: JsonAdapter<RequestLog.Socket?> =
            moshi.adapter(Socket::class.java, emptySet(), "socket")

    private val timingAdapter: JsonAdapter<RequestLog.Timing?> =
            moshi.adapter(Timing::class.java, emptySet(), "timing")

    /**
     * The defaults constructor is looked up the first time it is needed and then reused; volatile
     * makes a stored lookup visible to other threads sharing this adapter.
     */
    @Volatile
    private var constructorCache: Constructor<RequestLog>? = null

    override fun fromJson(reader: JsonReader): RequestLog {
        var base: Base? = null
        var other: Other? = null
        var dns: Dns? = null
        var error: LogError? = null
        var response: Response? = null
        var socket: Socket? = null
        var timing: Timing? = null
        // Starts with every bit set; reading dns, error, response, socket or timing clears bit 2,
        // 3, 4, 5 or 6, and any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gets index -1; both the name and its whole value are
                    // consumed so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // base and other clear no mask bit because the adapter has no default for
                    // them; an explicit JSON null fails here, and a missing key fails only after
                    // the loop.
                    base = baseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("base", "base", reader)
                }
                1 -> {
                    other = otherAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("other", "other", reader)
                }
                2 -> {
                    dns = dnsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dns", "dns", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike dns, an explicit null is accepted for error, response, socket and
                    // timing and still clears the bit, so null is passed rather than the default.
                    error = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    response = responseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    socket = socketAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    timing = timingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 through 6 cleared. Example: an object with only base, other
        // and dns leaves mask0 at 0xfffffffb, so the reflective branch runs and error, response,
        // socket and timing take their defaults.
        return if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RequestLog(
                    base = base ?: throw Util.missingProperty("base", "base", reader),
                    other = other ?: throw Util.missingProperty("other", "other", reader),
                    dns = dns as Dns,
                    error = error,
                    response = response,
                    socket = socket,
                    timing = timing
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RequestLog> = this.constructorCache
                    ?: RequestLog::class.java.getDeclaredConstructor(Base::class.java,
                    Other::class.java, Dns::class.java, LogError::class.java,
                    Response::class.java, Socket::class.java, Timing::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // a missing base or other still throws before the call.
            localConstructor.newInstance(
                base ?: throw Util.missingProperty("base", "base", reader),
                other ?: throw Util.missingProperty("other", "other", reader),
                dns,
                error,
                response,
                socket,
                timing,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order whatever its value; a null optional part is passed
        // to its adapter as null.
        writer.beginObject()
        writer.name("base")
        baseAdapter.toJson(writer, value_.base)
        writer.name("other")
        otherAdapter.toJson(writer, value_.other)
        writer.name("dns")
        dnsAdapter.toJson(writer, value_.dns)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("socket")
        socketAdapter.toJson(writer, value_.socket)
        writer.name("timing")
        timingAdapter.toJson(writer, value_.timing)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the text: 21 for the prefix, 10 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RequestLog").append(')')
    }
}
