/*
 * Reads and writes BaseResponse JSON with Moshi, using only the code and msg keys and skipping any
 * others. The msg adapter is built from the single type argument supplied for T. fromJson records
 * which defaultable constructor parameters were absent in a bitmask. It calls the constructor
 * directly when msg was present, and otherwise a cached reflective constructor that applies the
 * defaults.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<BaseResponse<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val msgAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
            "msg")

    @Volatile
    private var cachedConstructor: Constructor<BaseResponse<T>>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var code: Int? = null
        var msg: T? = null
        // With every bit set, every defaultable parameter counts as missing; the bit with value 2
        // stands for msg.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code fails here, while a missing code key fails only
                // after the object ends.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> {
                    msg = msgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":200,"msg":"x"} the mask becomes -1 and not 2, which equals 2.inv(), so the
        // plain constructor runs. For {"code":200} the mask stays -1, and the reflective path
        // gives msg its default.
        if (mask0 == 2.inv()) {
            return BaseResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                msg = msg
            )
        } else {
            // Concurrent first calls may each repeat the reflective lookup before the volatile
            // cache is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BaseResponse<T>> = this.cachedConstructor
                    ?: (BaseResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Any::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    as Constructor<BaseResponse<T>>)
                    .also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                msg,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Only code and msg are written, so errorMsg never reaches the JSON.
     */
    override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("msg")
        msgAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
