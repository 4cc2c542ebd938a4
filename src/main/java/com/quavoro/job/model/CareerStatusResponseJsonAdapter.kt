/*
 * Converts between JSON objects and CareerStatusResponse using Moshi's streaming reader and
 * writer. fromJson walks the object's keys and reads each known one through the shared string or
 * int adapter. For each key it sees, it clears one bit in a mask. When all three keys were present
 * it calls the constructor directly; otherwise it passes the mask to a reflectively looked-up
 * constructor that is cached after the first use. toJson always writes all three keys in a fixed
 * order, so its output carries every key the reader looks for.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for CareerStatusResponse
 */
class CareerStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CareerStatusResponse>() {
    /**
     * Order matters here: selectName returns 0, 1 or 2 by position in this list, and the when
     * branches below depend on that.
     */
    private val options = JsonReader.Options.of("date", "day", "reportDate")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "date")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "day")
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<CareerStatusResponse>? = null

    override fun fromJson(reader: JsonReader): CareerStatusResponse {
        var date: String? = null
        var day = 0
        var reportDate: String? = null
        
        // Each cleared bit marks a property read from the JSON; the rest take their defaults
        var mask = 0xffffffff.toInt()
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { date = stringAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                // A JSON null is accepted for date and reportDate, but a null day throws, because
                // day is held as a non-null Int.
                1 -> { day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { reportDate = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Example: {"date":"x"} alone leaves mask 0xfffffffe, which fails this test, so day and
        // reportDate are left to the constructor through their set mask bits 1 and 2.
        if (mask == 0xfffffff8.toInt()) {
            return CareerStatusResponse(
                date = date,
                day = day,
                reportDate = reportDate
            )
        }
        
        var localRef = constructorRef
        if (localRef == null) {
            localRef = CareerStatusResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localRef
        }
        
        return localRef.newInstance(date, day, reportDate, mask, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CareerStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("reportDate")
        stringAdapter.toJson(writer, value.reportDate)
        writer.endObject()
    }
    
    override fun toString(): String {
        // 42 is the exact length of the built text.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CareerStatusResponse").append(")")
        }
    }
}
