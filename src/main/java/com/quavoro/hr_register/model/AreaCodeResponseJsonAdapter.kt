/*
 * Converts between JSON objects with "first_letter" and "options" string keys and AreaCodeResponse
 * instances, using Moshi's streaming reader and writer. fromJson matches each key against a
 * prebuilt options table and records in a bit mask which fields arrived. It then picks the plain
 * constructor or a reflective default-argument constructor based on that mask. toJson writes both
 * fields back under the same keys, in a fixed order, with one String adapter serving both.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AreaCodeResponse>() {
    /**
     * The order sets the indexes: selectName returns 0 for "first_letter" and 1 for "options",
     * which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_letter", "options")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstLetter")
    @Volatile
    private var constructorRef: Constructor<AreaCodeResponse>? = null

    override fun fromJson(reader: JsonReader): AreaCodeResponse {
        var firstLetter: String? = null
        var options: String? = null
        // All bits start set and each field read clears its own bit. A repeated key just
        // overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed because the local options variable shadows the field.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here rather than storing null.
                    firstLetter = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstLetter", "first_letter", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    options = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("options_", "options", reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so both keys were present. If a key is missing,
        // its bit stays set and the synthetic constructor applies that parameter's default.
        return if (mask == -4) {
            AreaCodeResponse(firstLetter!!, options!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodeResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(firstLetter, options, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AreaCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_letter")
        stringAdapter.toJson(writer, value_.firstLetter)

        writer.name("options")
        stringAdapter.toJson(writer, value_.options)

        writer.endObject()
    }

    /**
     * Capacity 38 is 21 + 16 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AreaCodeResponse").append(')')
        }
}
