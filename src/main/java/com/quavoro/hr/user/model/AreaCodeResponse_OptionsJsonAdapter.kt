/*
 * Reads and writes AreaCodeResponse.Options as a JSON object with the keys code, en_name and
 * zh_name. fromJson matches each key against a prebuilt options table, skips unknown keys with
 * their values, and records in a bit mask which known keys arrived. A complete object is built
 * directly; a partial one goes through a cached reflective constructor that applies defaults for
 * the missing fields. toJson writes all three keys in table order and throws on a null value.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodeResponse_OptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaCodeResponse.Options>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "en_name",
            "zh_name"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<AreaCodeResponse.Options>? = null

    /**
     * A repeated key simply overwrites the earlier value, and its bit is already cleared. Missing
     * keys are allowed, but a key whose value is JSON null throws.
     */
    override fun fromJson(reader: JsonReader): AreaCodeResponse.Options {
        var code: String? = null
        var enName: String? = null
        var zhName: String? = null
        // Bits 0, 1 and 2 belong to code, en_name and zh_name. Each starts set and is cleared when
        // its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // The second argument names the Kotlin property and the third the JSON key, so
                    // the error message shows both.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    enName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enName", "en_name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    zhName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhName", "zh_name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits are cleared. For example, if zh_name is missing,
        // only bit 2 stays set, the mask is 0xfffffffc, and the defaults constructor is used.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters are present
            AreaCodeResponse.Options(
                code = code!!,
                enName = enName!!,
                zhName = zhName!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodeResponse.Options::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments must follow the constructor's declared order: the three strings, then
            // the mask, then the marker. Any null field here is one whose bit is still set, so it
            // gets its default.
            localConstructor.newInstance(
                code,
                enName,
                zhName,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws here; the message points to nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: AreaCodeResponse.Options?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("en_name")
        stringAdapter.toJson(writer, value.enName)
        writer.name("zh_name")
        stringAdapter.toJson(writer, value.zhName)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AreaCodeResponse.Options").append(')')
    }
}
