/*
 * Converts PositionResponse.Course to and from a JSON object whose keys paperwork, connect_app and
 * mxa_data map to the nullable String properties paperwork, connectUrl and mxaData. Unlike the
 * non-null adapters, fromJson accepts a JSON null for any of the three keys. A bit mask records
 * which keys appeared. The object is built directly when all three appeared, and otherwise through
 * the cached defaults constructor, so missing keys take their declared defaults. toJson writes all
 * three keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_CourseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionResponse.Course>() {
    /**
     * The JSON key connect_app is stored in connectUrl, and selectName indices follow this order:
     * 0, 1, 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paperwork", "connect_app",
        "mxa_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "paperwork")

    @Volatile
    private var constructorRef: Constructor<PositionResponse.Course>? = null

    override fun fromJson(reader: JsonReader): PositionResponse.Course {
        var paperwork: String? = null
        var connectUrl: String? = null
        var mxaData: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here. An explicit JSON null is stored and still
                    // clears the bit, so it overrides the default, whereas an absent key does not.
                    paperwork = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    connectUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mxaData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives 0xfffffff8. An object holding only paperwork leaves
        // 0xfffffffe, so connectUrl and mxaData are defaulted by the reflective constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            PositionResponse.Course(
                paperwork = paperwork,
                connectUrl = connectUrl,
                mxaData = mxaData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PositionResponse.Course::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The locals for absent keys are null here, but their set mask bits cause the
            // constructor to use the defaults instead.
            localConstructor.newInstance(
                paperwork,
                connectUrl,
                mxaData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: PositionResponse.Course?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paperwork")
        stringAdapter.toJson(writer, `value_`.paperwork)
        // The property connectUrl is written back under connect_app, which matches the name
        // fromJson reads.
        writer.name("connect_app")
        stringAdapter.toJson(writer, `value_`.connectUrl)
        writer.name("mxa_data")
        stringAdapter.toJson(writer, `value_`.mxaData)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PositionResponse.Course").append(')')
    }
}
