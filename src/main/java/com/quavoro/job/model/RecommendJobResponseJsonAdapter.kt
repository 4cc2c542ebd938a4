/*
 * Converts RecommendJobResponse to and from JSON with Moshi, mapping the keys intern_info and
 * ad_infos onto its two list properties through list adapters built once in the constructor.
 * Reading records in a bitmask which keys were seen, then builds the object directly or through
 * Kotlin's default-argument constructor, cached after its first lookup.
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

class RecommendJobResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendJobResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so the cases 0 and 1 in
     * fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("intern_info",
            "ad_infos")

    private val nullableListOfInternResponseAdapter:
            JsonAdapter<List<InternResponse>?> =
            moshi.adapter<List<InternResponse>?>(Types.newParameterizedTypeWithOwner(null, MutableList::class.java, InternResponse::class.java),
            emptySet(), "interns")

    private val nullableListOfAdContentAdapter:
            JsonAdapter<List<AdContent>?> =
            moshi.adapter<List<AdContent>?>(Types.newParameterizedTypeWithOwner(null, MutableList::class.java, AdContent::class.java),
            emptySet(), "adInfos")

    /**
     * Volatile so a constructor found on one thread is seen by others; concurrent first reads may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendJobResponse>? = null

    override fun fromJson(reader: JsonReader): RecommendJobResponse {
        var interns: List<InternResponse>? = null
        var adInfos: List<AdContent>? = null
        // A set bit marks a parameter that should take its default; -1 starts with every bit set,
        // and bits 0 and 1 belong to interns and adInfos.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // intern_info
                    interns = this.nullableListOfInternResponseAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, since the key was present.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // ad_infos
                    adInfos = this.nullableListOfAdContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys seen leaves exactly ~3, so the primary constructor can take both values as
        // read.
        if (mask0 == 0x3.inv()) {
            return RecommendJobResponse(
                interns = interns,
                adInfos = adInfos
            )
        } else {
            // Example: only intern_info seen gives mask0 = -2, with bit 1 still set, so this
            // constructor fills adInfos with its declared default.
            val localConstructor: Constructor<RecommendJobResponse> =
                this.constructorRef ?: RecommendJobResponse::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                interns,
                adInfos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: RecommendJobResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written every time; Moshi's writer drops a null list with its name unless
        // serializeNulls is on.
        writer.name("intern_info")
        this.nullableListOfInternResponseAdapter.toJson(writer, `value_`.interns)
        writer.name("ad_infos")
        this.nullableListOfAdContentAdapter.toJson(writer, `value_`.adInfos)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RecommendJobResponse").append(')')
    }
}
