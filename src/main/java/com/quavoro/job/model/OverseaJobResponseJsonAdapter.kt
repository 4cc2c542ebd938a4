/*
 * Reads and writes OverseaJobResponse, handing each of its two lists to a list adapter built from
 * Moshi. Unlike the string-based adapters, fromJson accepts an explicit null for either list and
 * stores it. A missing key leaves that field's mask bit set so the class default applies. If both
 * keys appear, the public constructor is used; otherwise a cached reflective constructor receives
 * the mask.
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

class OverseaJobResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OverseaJobResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interns",
        "ad_infos")

    /**
     * Building the parameterized List type lets Moshi supply an adapter that decodes each element
     * as an InternResponse.
     */
    private val nullableListOfInternResponseAdapter: JsonAdapter<List<InternResponse>?> =
        moshi.adapter<List<InternResponse>?>(Types.newParameterizedType(List::class.java,
            InternResponse::class.java), emptySet(), "interns")

    private val nullableListOfAdContentAdapter: JsonAdapter<List<AdContent>?> =
        moshi.adapter<List<AdContent>?>(Types.newParameterizedType(List::class.java, AdContent::class.java),
            emptySet(), "adInfos")

    @Volatile
    private var cachedConstructor: Constructor<OverseaJobResponse>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): OverseaJobResponse {
        reader.beginObject()
        var interns: List<InternResponse>? = null
        var adInfos: List<AdContent>? = null
        // Only bits 0x1 and 0x2 matter here, one for each list.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears bit 0x1, so the field takes null from the JSON
                    // rather than its default.
                    interns = nullableListOfInternResponseAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    adInfos = nullableListOfAdContentAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is ~0x3. With only interns present it is ~0x1, bit
        // 0x2 stays set, and adInfos takes its default.
        if (mask == 0x3.inv()) {
            return OverseaJobResponse(
                interns = interns,
                adInfos = adInfos
            )
        } else {
            // Not every field was present: use the synthetic constructor that fills in defaults by mask.
            val localConstructor: Constructor<OverseaJobResponse> = cachedConstructor ?:
                    OverseaJobResponse::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { cachedConstructor = it }
            return localConstructor.newInstance(interns, adInfos, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OverseaJobResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("interns")
        // A null list is passed to the nullable adapter rather than rejected here, so the null
        // check covers only the enclosing value.
        nullableListOfInternResponseAdapter.toJson(writer, value.interns)
        writer.name("ad_infos")
        nullableListOfAdContentAdapter.toJson(writer, value.adInfos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OverseaJobResponse)"
}
