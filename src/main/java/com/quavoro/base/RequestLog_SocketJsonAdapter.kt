/*
 * Converts a RequestLog.Socket to and from a JSON object with keys remote, remote_host,
 * remote_port and socket_reused. fromJson records which keys it saw as cleared bits in mask0. When
 * all four were read it calls the primary constructor directly; otherwise it reflectively calls
 * the Kotlin defaults constructor, which takes the mask and fills each unseen parameter with its
 * declared default. That constructor is looked up once and cached in constructorRef, and toJson
 * always writes all four keys.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Socket
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestLog_SocketJsonAdapter(moshi: Moshi) : JsonAdapter<Socket>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("remote", "remote_host", "remote_port", "socket_reused")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "remote")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "socketReused")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, the only cost is that the lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<Socket>? = null

    override fun fromJson(reader: JsonReader): Socket {
        var remote: String? = null
        var remoteHost: String? = null
        var remotePort: String? = null
        var socketReused: Boolean? = false
        // Bits 0 to 3 start set, one per parameter in declaration order; each key read clears its
        // bit, and a bit still set tells the defaults constructor to substitute that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    remote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remote", "remote",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    remoteHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteHost",
                        "remote_host", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    remotePort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remotePort",
                        "remote_port", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    socketReused = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socketReused",
                        "socket_reused", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // With all four keys read, -1 with its low four bits cleared is -16. For example, when
        // only remote and remote_port are present, bits 0 and 2 are cleared, giving -6. That value
        // takes the reflective path, where remoteHost (null) and socketReused (false) are replaced
        // by defaults because bits 1 and 3 are still set.
        return if (mask0 == -16) {
            Socket(
                remote = remote as String,
                remoteHost = remoteHost as String,
                remotePort = remotePort as String,
                socketReused = socketReused!!
            )
        } else {
            // Missing fields are left to the constructor's defaults via the synthetic default constructor
            val localConstructor = this.constructorRef ?:
                Socket::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The arguments follow the lookup's parameter list: the four values, then the mask,
            // then null for the marker parameter.
            localConstructor.newInstance(
                remote,
                remoteHost,
                remotePort,
                socketReused,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Socket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remote")
        stringAdapter.toJson(writer, value_.remote)
        writer.name("remote_host")
        stringAdapter.toJson(writer, value_.remoteHost)
        writer.name("remote_port")
        stringAdapter.toJson(writer, value_.remotePort)
        writer.name("socket_reused")
        booleanAdapter.toJson(writer, value_.socketReused)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RequestLog.Socket")
        append(')')
    }
}
