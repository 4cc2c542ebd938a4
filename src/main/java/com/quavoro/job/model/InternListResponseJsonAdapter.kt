/*
 * Maps InternListResponse to a JSON object with the keys data and ad_infos. fromJson skips unknown
 * keys and records in a bit mask which known keys appeared. It calls the constructor directly when
 * both keys are present, and otherwise uses a cached reflective constructor that fills defaults
 * from the mask. toJson always writes both keys.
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

class InternListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InternListResponse>() {
    /**
     * Index 0 is data and index 1 is ad_infos, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "ad_infos")
    private val dataAdapter: JsonAdapter<List<InternResponse>?> =
        moshi.adapter<List<InternResponse>?>(Types.newParameterizedType(List::class.java,
            InternResponse::class.java), emptySet(), "data")
    private val adInfosAdapter: JsonAdapter<List<AdContent>?> =
        moshi.adapter<List<AdContent>?>(Types.newParameterizedType(List::class.java,
            AdContent::class.java), emptySet(), "adInfos")
    @Volatile
    private var cachedConstructor: Constructor<InternListResponse>? = null
    override fun fromJson(reader: JsonReader): InternListResponse {
        reader.beginObject()
        var data: List<InternResponse>? = null
        var adInfos: List<AdContent>? = null
        // Reading data clears bit 0 and reading ad_infos clears bit 1, even when the value is JSON
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    adInfos = adInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. If only data appeared, mask is 0xfffffffe, so
        // the else branch runs and the still-set bit 1 makes adInfos take its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InternListResponse(
                data,
                adInfos
            )
        } else {
            // The parameter types must match the defaults constructor: two lists, the int mask and
            // the marker, which is passed as null.
            val localConstructor: Constructor<InternListResponse> =
                this.cachedConstructor ?: InternListResponse::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it }
            return localConstructor.newInstance(
                data,
                adInfos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InternListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("ad_infos")
        this.adInfosAdapter.toJson(writer, value.adInfos)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InternListResponse").append(')')
    }
}
