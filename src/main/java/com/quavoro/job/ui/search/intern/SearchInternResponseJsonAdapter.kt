/*
 * Reads and writes SearchInternResponse as a JSON object with the keys data, ad_infos, pageNumber
 * and total, handing each value to an adapter built once from the given Moshi. fromJson records
 * which keys appeared in a bit mask. When all four keys are present it calls the plain
 * constructor. Otherwise it looks up and caches the constructor that also takes a mask and a
 * marker, and Kotlin defaults fill the absent properties. toJson always writes all four keys.
 */
package com.quavoro.job.ui.search.intern

import com.quavoro.job.model.AdContent
import com.quavoro.job_export.InternResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchInternResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchInternResponse>() {

    /**
     * The order here fixes the selectName results 0 to 3 used in fromJson. The JSON key is
     * ad_infos, while the property is adInfos.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "ad_infos", "pageNumber", "total"
    )
    private val dataAdapter: JsonAdapter<List<InternResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, InternResponse::class.java
            ), emptySet(), "data"
        )
    private val adInfosAdapter: JsonAdapter<List<AdContent>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, AdContent::class.java
            ), emptySet(), "adInfos"
        )
    private val pageNumberAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "pageNumber"
    )
    /**
     * This is a primitive int adapter, so a JSON null for total throws instead of becoming null.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "total"
    )

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchInternResponse>? = null

    override fun fromJson(reader: JsonReader): SearchInternResponse {
        var data: List<InternResponse>? = null
        var adInfos: List<AdContent>? = null
        var pageNumber: Int? = null
        var total: Int? = 0
        // All bits start set, and each key read clears its own bit (data 1, ad_infos 2, pageNumber
        // 4, total 8). Example: a body with only data and total leaves 0xFFFFFFF6, not 0xFFFFFFF0,
        // so the reflective path runs and adInfos and pageNumber take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    adInfos = adInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    pageNumber = pageNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // This is equal only when all four low bits were cleared, meaning every key was present. A
        // repeated key clears the same bit again, and its last value wins.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchInternResponse(
                data = data,
                adInfos = adInfos,
                pageNumber = pageNumber,
                total = total!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SearchInternResponse::class.java.getDeclaredConstructor(
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The null after total fills a fifth parameter. Its default applies because its mask
            // bit was never cleared. The trailing null is the marker argument.
            localConstructor.newInstance(
                data,
                adInfos,
                pageNumber,
                total,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchInternResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        // Written under ad_infos, the same key fromJson reads, so output read back keeps its
        // adInfos.
        writer.name("ad_infos")
        adInfosAdapter.toJson(writer, value_.adInfos)
        writer.name("pageNumber")
        pageNumberAdapter.toJson(writer, value_.pageNumber)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * 42 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SearchInternResponse").append(')')
    }
}
