/*
 * Reads and writes SchemeData as a JSON object with string fields title and color. fromJson
 * records in a bit mask which fields it read. It then calls the plain constructor when both were
 * present, or a cached defaults-aware constructor otherwise. toJson always writes both fields in
 * fixed order.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarHomeResponse_SchemeDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarHomeResponse.SchemeData>() {
    /**
     * selectName returns 0 for title and 1 for color in this order, which the when branches rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "color")

    /**
     * One adapter serves both fields; it can return null, which fromJson turns into an error.
     */
    private val nullableStringNullableAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    // Cached synthetic constructor, used when some properties keep their default values.
    @Volatile
    private var constructorRef: Constructor<CalendarHomeResponse.SchemeData>? = null

    override fun fromJson(reader: JsonReader): CalendarHomeResponse.SchemeData {
        var title: String? = null
        var color: String? = null
        // A bit is cleared for each property that was read; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than left for the default.
                    title = nullableStringNullableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    // Clears bit 0; a repeated title key overwrites the value and leaves the mask
                    // as it is.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = nullableStringNullableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 with bits 0 and 1 cleared gives 0xfffffffc, so both fields were read
        // and the casts see non-null values.
        if (mask0 == 0xfffffffc.toInt()) {
            return CalendarHomeResponse.SchemeData(
                title = title as String,
                color = color as String
            )
        } else {
            // Missing fields arrive here still null, and their set mask bits make the constructor
            // use defaults; two threads may both run the lookup, which only repeats the
            // reflection.
            val localConstructor: Constructor<CalendarHomeResponse.SchemeData> = constructorRef
                ?: CalendarHomeResponse.SchemeData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(title, color, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CalendarHomeResponse.SchemeData?) {
        if (value == null) {
            // Moshi's nullSafe wrapper handles null before this adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringNullableAdapter.toJson(writer, value.title)

        writer.name("color")
        nullableStringNullableAdapter.toJson(writer, value.color)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("CalendarHomeResponse.SchemeData")
        append(')')
    }
}
