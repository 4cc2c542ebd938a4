/*
 * Converts RequestLog.Other to and from a JSON object with the keys is_main_process, libcore and
 * version. fromJson reads the keys in any order and skips unknown ones. It clears mask bit 0 for
 * is_main_process and bit 1 for libcore, while version is required and has no bit. If both
 * optional keys were read, it calls the constructor directly. Otherwise it calls the defaults
 * constructor reflectively so that the missing values take their declared defaults.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Other
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestLog_OtherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Other>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_main_process",
            "libcore", "version")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMainProcess")

    /**
     * A non-null String adapter shared by libcore and version.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "libCore")

    @Volatile
    private var constructorCache: Constructor<Other>? = null

    override fun fromJson(reader: JsonReader): Other {
        // Starts as false rather than null because reflection cannot unbox null into the
        // constructor's primitive boolean parameter when the key is absent; the still-set bit 0
        // then makes the constructor use its default instead of this false.
        var isMainProcess: Boolean? = false
        var libCore: String? = null
        var version: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isMainProcess = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isMainProcess", "is_main_process", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    libCore = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("libCore", "libcore", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // version clears no bit because it is required: a JSON null fails here, and an
                    // absent key fails before either constructor call.
                    version = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: an object with is_main_process and
        // version but no libcore leaves mask0 at 0xfffffffe, so the reflective branch runs and
        // libCore takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Other(
                isMainProcess = isMainProcess as Boolean,
                libCore = libCore as String,
                version = version ?: throw Util.missingProperty("version", "version", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Other> = this.constructorCache ?:
                    Other::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            // libCore is null when its key was absent, and bit 1, still set in mask0, tells the
            // constructor to substitute its default.
            localConstructor.newInstance(
                isMainProcess,
                libCore,
                version ?: throw Util.missingProperty("version", "version", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Other?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the same order as the options list.
        writer.beginObject()
        writer.name("is_main_process")
        booleanAdapter.toJson(writer, value_.isMainProcess)
        writer.name("libcore")
        stringAdapter.toJson(writer, value_.libCore)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the text: 21 for the prefix, 16 for RequestLog.Other and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RequestLog.Other").append(')')
    }
}
