/*
 * Reads and writes Honor values as JSON objects with the string fields date and name, using one
 * String adapter for both. fromJson records in mask0 which fields appeared and uses the primary
 * constructor only when both did. Otherwise it uses a cached reflective constructor that lets
 * Kotlin defaults fill the gap. toJson writes date and then name.
 */
package com.quavoro.resume.model

import com.quavoro.resume.model.ResumeDetailResponse2.Info.Honor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_HonorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Honor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    @Volatile
    private var cachedConstructor: Constructor<Honor>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info.Honor").append(')')
    }

    override fun fromJson(reader: JsonReader): Honor {
        var date: String? = null
        var name: String? = null
        // Bit 0 stands for date and bit 1 for name. A bit left set means that field never
        // appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so unknown fields of any
                    // shape are ignored.
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used.
        if (mask0 == -4) {
            return Honor(date!!, name!!)
        } else {
            // Example: JSON with only date gives mask0 -2, with bit 1 still set, so name takes its
            // Kotlin default. -4 would have meant both fields were read.
            val localConstructor: Constructor<Honor> = this.cachedConstructor ?:
            Honor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(date, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Honor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
