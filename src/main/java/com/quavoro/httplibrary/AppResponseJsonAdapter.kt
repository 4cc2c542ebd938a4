/*
 * Reads and writes AppResponse as a JSON object with the keys code, data and msg, passing each
 * value to an adapter that Moshi looks up for its type. fromJson accepts the keys in any order and
 * skips unknown ones. A bit mask records which defaulted fields were seen, and when any is missing
 * the object is built through a cached reflected constructor, so the data class defaults fill the
 * gaps.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AppResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<AppResponse<T>>() {

    init {
        // types holds the concrete argument for T, which the data adapter needs; any other count
        // would leave types[0] wrong or missing.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val nullableTAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    override fun fromJson(reader: JsonReader): AppResponse<T> {
        reader.beginObject()
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        // All bits start set; reading data clears bit 1 and reading msg clears bit 2. Bit 0 is
        // never touched because code has no default.
        var mask = -1
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                code = intAdapter.fromJson(reader)
                // A JSON null for code fails here instead of reaching the non-null parameter.
                if (code == null) {
                    throw Util.unexpectedNull("code", "code", reader)
                }
            }
            1 -> {
                data = nullableTAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
            2 -> {
                msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                mask = mask and 4.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -7 means both defaulted parameters (data and msg) were present in the JSON.
        if (mask == -7) {
            return AppResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data,
                msg = msg as String
            )
        } else {
            // The constructor is looked up once and then reused. Its extra Int is the mask, where
            // a set bit selects that parameter's default; for example, mask -3 (data read, msg
            // absent) makes msg the empty string.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                ?: (AppResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Object::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<AppResponse<T>>).also { this.constructorRef = it }
            // A missing code still throws here, since code has no default to fall back on.
            return constructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                data,
                msg,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableTAdapter.toJson(writer, value.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    /**
     * Volatile lets a constructor cached by one thread be seen by others; if two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppResponse<T>>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppResponse").append(')')
    }
}
