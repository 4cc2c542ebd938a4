/*
 * Reads and writes the JSON object for a company search response, mapping the keys data, kd_type
 * and total_count to its three properties. fromJson walks the object's keys once, storing each
 * known value and clearing that key's bit in a mask. It then builds the result through the plain
 * constructor when every key appeared, or through Kotlin's synthetic defaults constructor, found
 * by reflection and cached, when some were absent. toJson writes all three keys back in a fixed
 * order, using adapters taken from the Moshi instance given at construction.
 */
package com.quavoro.job.ui.search.company

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCompanyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCompanyResponse>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for data, 1 for kd_type, 2 for
     * total_count.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "kd_type", "total_count")

    /**
     * Filled on the first read that lacks a key and reused afterwards; volatile so a constructor
     * stored by one thread is seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<SearchCompanyResponse>? = null


    private val dataAdapter: JsonAdapter<List<SearchCompanyResponse.SearchResultBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SearchCompanyResponse.SearchResultBean::class.java
            ), setOf(), "data"
        )

    private val kdTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "kdType")

    private val totalCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "totalCount")

    override fun fromJson(reader: JsonReader): SearchCompanyResponse {
        var data: List<SearchCompanyResponse.SearchResultBean>? = null
        var kdType: String? = null
        var totalCount: Int? = 0
        // A set bit means that parameter takes its default; bits 0, 1 and 2 are cleared as data,
        // kd_type and total_count are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // An explicit JSON null for data fails the read, while an absent data key only
                    // leaves its bit set for the default path.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    kdType = kdTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // total_count must be a non-null number; a null fails the read with the JSON
                    // path.
                    totalCount = totalCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalCount",
                        "total_count",
                        reader
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were seen. Example: with kd_type
        // missing, clearing bits 0 and 2 gives -6, so the reflective path runs and bit 1 tells the
        // constructor to use kdType's default.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchCompanyResponse(
                data as List<SearchCompanyResponse.SearchResultBean>,
                kdType,
                totalCount!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchCompanyResponse> =
                this.cachedConstructor ?: SearchCompanyResponse::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor from the plain one.
            return localConstructor.newInstance(
                data,
                kdType,
                totalCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchCompanyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match those in options, so output read back by fromJson maps to the same
        // properties.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("kd_type")
        kdTypeAdapter.toJson(writer, value_.kdType)
        writer.name("total_count")
        totalCountAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(43, "GeneratedJsonAdapter(SearchCompanyResponse)")
    }
}
