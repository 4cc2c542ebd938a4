/*
 * Reads and writes AreaCodeResponse as a JSON object with the keys first_letter and options.
 * fromJson records in a bit mask which keys arrived. When both arrived it calls the constructor
 * directly; otherwise it uses a cached reflective constructor that fills the missing fields with
 * their declared defaults. toJson always writes both fields and rejects a null value.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaCodeResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "first_letter",
            "options"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstLetter")

    @Volatile
    private var constructorRef: Constructor<AreaCodeResponse>? = null

    override fun fromJson(reader: JsonReader): AreaCodeResponse {
        var firstLetter: String? = null
        var options: String? = null
        // Starts with every bit set. Reading first_letter clears bit 0 and reading options clears
        // bit 1, so any bit still set marks a parameter that was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default,
                    // because the property type is non-null.
                    firstLetter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstLetter", "first_letter", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    options = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen. For example, input
        // with only first_letter leaves the mask at 0xfffffffe and goes to the else branch.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters are present
            AreaCodeResponse(
                firstLetter = firstLetter!!,
                options = options!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodeResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults. The trailing null fills its marker parameter.
            localConstructor.newInstance(
                firstLetter,
                options,
                mask,
                null
            )
        }
    }

    /**
     * Writes the keys in a fixed order, first_letter then options, whatever order they had on
     * input.
     */
    override fun toJson(writer: JsonWriter, value: AreaCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_letter")
        stringAdapter.toJson(writer, value.firstLetter)
        writer.name("options")
        stringAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AreaCodeResponse").append(')')
    }
}
