/*
 * Converts TimeData values to and from a JSON object with the keys time, validityPeriod and data.
 * Both numbers go through one shared Long adapter. The data field is handed to the adapter Moshi
 * returns for the single type argument, so this one class serves any TimeData<T>. Reading collects
 * the fields in any key order and checks the required ones only after the object is closed.
 */
package com.quavoro.baselibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class TimeDataJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<TimeData<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The key order fixes the indices selectName returns below: 0 for time, 1 for validityPeriod
     * and 2 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "validityPeriod", "data")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet<Annotation>(), "time")
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], kotlin.collections.emptySet<Annotation>(), "data")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(TimeData)") }

    override fun fromJson(reader: JsonReader): TimeData<T> {
        reader.beginObject()
        var time: Long? = null
        var validityPeriod: Long? = null
        var data: T? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped together with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                1 -> {
                    validityPeriod = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityPeriod", "validityPeriod", reader)
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // time and validityPeriod must be present and non-null, whereas data may be absent or null
        // and then stays null.
        return TimeData(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            validityPeriod = validityPeriod ?: throw Util.missingProperty("validityPeriod", "validityPeriod", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeData<T>?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("validityPeriod")
        longAdapter.toJson(writer, value_.validityPeriod)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
