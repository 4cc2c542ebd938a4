/*
 * Converts between JSON objects with "code", "en_name" and "zh_name" string keys and
 * AreaCodeResponse.Options instances. fromJson walks the object once and skips unknown keys. It
 * rejects a JSON null for any known key and clears one mask bit for each key it reads. A complete
 * object goes through the plain constructor. Otherwise a cached reflective default-argument
 * constructor receives the mask, so absent fields take their declared defaults. toJson always
 * writes all three keys in the same order.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodeResponse_OptionsJsonAdapter(moshi: Moshi) : JsonAdapter<AreaCodeResponse.Options>() {
    /**
     * selectName returns 0, 1 or 2 in this order, or -1 for any other name; the branches below
     * depend on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "en_name", "zh_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    @Volatile
    private var constructorRef: Constructor<AreaCodeResponse.Options>? = null

    override fun fromJson(reader: JsonReader): AreaCodeResponse.Options {
        var code: String? = null
        var enName: String? = null
        var zhName: String? = null
        // Bit 0 tracks "code", bit 1 "en_name" and bit 2 "zh_name". Each bit stays set until its
        // key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Uses this.options because the local options variable hides the field.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    enName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enName", "en_name", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    zhName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zhName", "zh_name", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its lowest three bits cleared, so all three keys were seen. If "zh_name"
        // alone is missing, mask is -4 and the reflective path runs instead.
        return if (mask == -8) {
            AreaCodeResponse.Options(code!!, enName!!, zhName!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodeResponse.Options::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter that identifies the synthetic
            // constructor.
            localConstructor.newInstance(code, enName, zhName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AreaCodeResponse.Options?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("en_name")
        stringAdapter.toJson(writer, value_.enName)

        writer.name("zh_name")
        stringAdapter.toJson(writer, value_.zhName)

        writer.endObject()
    }

    /**
     * 46 is 21 + 24 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AreaCodeResponse.Options")
            append(')')
        }
}
