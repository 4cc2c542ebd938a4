/*
 * Converts between JSON with "pageNumber", "data" and "ad_infos" keys and CampusResponse, where
 * any of the keys may be absent. fromJson records which keys it actually read in a bit mask. When
 * all three were seen it calls the ordinary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, looks it up once by reflection and keeps it in constructorCache,
 * so missing keys take CampusResponse's declared defaults. toJson writes the properties under the
 * JSON names, using "ad_infos" rather than the property name.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CampusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageNumber",
        "data",
        "ad_infos"
    )
    /**
     * pageNumber is a non-null Int, so a JSON null for it is rejected below, while the two list
     * adapters pass nulls through.
     */
    private val pageNumberAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "pageNumber")

    private val dataAdapter: JsonAdapter<List<InternResponse>> =
            moshi.adapter<List<InternResponse>>(Types.newParameterizedType(List::class.java,
            InternResponse::class.java), emptySet(), "data")

    private val adInfosAdapter: JsonAdapter<List<AdContent>> =
            moshi.adapter<List<AdContent>>(Types.newParameterizedType(List::class.java,
            AdContent::class.java), emptySet(), "adInfos")

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others; two threads may
     * both do the lookup, which only repeats the same reflection.
     */
    @Volatile
    private var constructorCache: Constructor<CampusResponse>? = null

    override fun fromJson(reader: JsonReader) : CampusResponse {
        // Every bit starts set: bit 0 is pageNumber, bit 1 is data and bit 2 is adInfos, and each
        // bit is cleared when its key is read. For example, JSON with only "data" gives -1 and ~2
        // = -3, so bits 0 and 2 stay set.
        var mask0 = -1
        // When pageNumber is absent, this 0 only fills the primitive slot; the default constructor
        // ignores it and uses the default because bit 0 is still set.
        var pageNumber: Int? = 0
        var data: List<InternResponse>? = null
        var adInfos: List<AdContent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageNumber = pageNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                    "pageNumber", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null is accepted and still clears bit 1, so the result gets null
                    // rather than the default.
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    adInfos = adInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        when (mask0) {
            // 7.inv() is -8, meaning all three low bits were cleared and every key was present, so
            // no defaults are needed and pageNumber!! cannot fail.
            7.inv() ->  return CampusResponse(pageNumber!!, data, adInfos)
            else -> {
                // Synthetic constructor that fills in defaults for the fields missing from the JSON
                val localConstructor = constructorCache ?: CampusResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }

                // The mask tells the constructor which arguments to replace with defaults, and the
                // final null fills the marker parameter.
                return localConstructor.newInstance(pageNumber, data, adInfos, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageNumber")
        pageNumberAdapter.toJson(writer, value.pageNumber)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("ad_infos")
        adInfosAdapter.toJson(writer, value.adInfos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampusResponse)"
}
