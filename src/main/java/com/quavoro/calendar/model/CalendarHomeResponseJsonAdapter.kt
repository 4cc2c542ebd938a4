/*
 * Maps CalendarHomeResponse to and from a JSON object holding a time string and a data array of
 * SchemeData entries. fromJson tracks the two keys in a two-bit mask. When both are present it
 * builds the object directly. Otherwise it hands the mask to the reflected defaults constructor,
 * cached in constructorRef, so the absent property takes its default. toJson writes both keys in
 * order and rejects a null value.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CalendarHomeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarHomeResponse>() {
    /**
     * selectName returns 0 for time and 1 for data.
     */
    private val options = JsonReader.Options.of("time", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "time")
    /**
     * Moshi resolves the SchemeData element adapter through the parameterized List type.
     */
    private val listOfSchemeDataAdapter: JsonAdapter<List<CalendarHomeResponse.SchemeData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CalendarHomeResponse.SchemeData::class.java
            ), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CalendarHomeResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarHomeResponse {
        reader.beginObject()
        var time: String? = null
        var data_: List<CalendarHomeResponse.SchemeData>? = null
        // Bit 1 marks time and bit 2 marks data; both start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    data_ = listOfSchemeDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // The error names the property data_ along with the JSON key data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared. For example, an object holding only time leaves
        // mask0 at -2, so the defaults path fills data with its default.
        return if (mask0 == -4) {
            @Suppress("NAME_SHADOWING") // All parameters with defaults are set, invoke the constructor directly
            return CalendarHomeResponse(
                time = time as String,
                data = data_ as List<CalendarHomeResponse.SchemeData>
            )
        } else {
            // The lookup signature is the two properties, the Int mask and the marker type. The
            // constructor is found once and stored.
            @Suppress("NAME_SHADOWING") // Reflectively invoke the synthetic defaults constructor that applies default arguments
            val localConstructor: Constructor<CalendarHomeResponse> =
                this.constructorRef ?: CalendarHomeResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // null fills the marker parameter that the defaults constructor expects.
            return localConstructor.newInstance(time, data_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CalendarHomeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("data")
        listOfSchemeDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("CalendarHomeResponse")
            append(')')
        }
}
