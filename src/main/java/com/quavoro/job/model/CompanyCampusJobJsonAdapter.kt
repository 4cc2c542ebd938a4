/*
 * Reads and writes CompanyCampusJob, a page of Data entries plus pageNumber and total, as a JSON
 * object. The JSON key "data" fills the property named list, and both directions keep that
 * mapping. fromJson treats a null for any of the three keys as an error and tracks the keys it has
 * seen in a bitmask. If all three arrived it calls the direct constructor; otherwise it uses a
 * reflectively found constructor that takes the mask. That constructor is cached in a volatile
 * field.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for CompanyCampusJob
 */
class CompanyCampusJobJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyCampusJob>() {
    private val options = JsonReader.Options.of("data", "pageNumber", "total")
    /**
     * Elements are decoded by whatever adapter Moshi returns for CompanyCampusJob.Data; the name
     * "list" passed here appears only in Moshi's error messages.
     */
    private val listAdapter = moshi.adapter<List<CompanyCampusJob.Data>>(
        Types.newParameterizedType(List::class.java, CompanyCampusJob.Data::class.java),
        emptySet(),
        "list"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "pageNumber")
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<CompanyCampusJob>? = null

    override fun fromJson(reader: JsonReader): CompanyCampusJob {
        var list: List<CompanyCampusJob.Data>? = null
        var pageNumber = 0
        var total = 0
        
        // Each cleared bit marks a property read from the JSON; the rest take their defaults
        var mask = 0xffffffff.toInt()
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { 
                    list = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "data", reader)
                    mask = mask and 0xfffffffe.toInt() 
                }
                1 -> { 
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                    mask = mask and 0xfffffffd.toInt() 
                }
                2 -> { 
                    total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0xfffffffb.toInt() 
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        if (mask == 0xfffffff8.toInt()) {
            return CompanyCampusJob(
                list = list!!,
                pageNumber = pageNumber,
                total = total
            )
        }
        
        var localRef = constructorRef
        // Concurrent first calls may each look up the constructor; each stores an equal result, so
        // the extra lookup costs only time.
        if (localRef == null) {
            localRef = CompanyCampusJob::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localRef
        }
        
        // Example: {"data":[],"total":3} gives mask 0xfffffffd, so only pageNumber (bit 1) is left
        // set for the constructor to default.
        return localRef.newInstance(list, pageNumber, total, mask, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CompanyCampusJob?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.list)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
    
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CompanyCampusJob").append(")")
        }
    }
}
