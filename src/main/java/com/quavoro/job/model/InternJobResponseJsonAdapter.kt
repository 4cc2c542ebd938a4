/*
 * Reads and writes InternJobResponse from a JSON object with optional keys interns and ad_infos.
 * fromJson records in a bit mask which keys appeared. It then calls the constructor directly, or,
 * when some key was absent, calls the Kotlin defaults constructor by reflection so the missing
 * properties take their declared defaults. That reflected constructor is cached in constructorRef
 * after its first lookup.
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

class InternJobResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InternJobResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interns", "ad_infos")

    private val internsAdapter: JsonAdapter<List<InternResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InternResponse::class.java),
        emptySet(),
        "interns"
    )

    private val adInfosAdapter: JsonAdapter<List<AdContent>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AdContent::class.java),
        emptySet(),
        "adInfos"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<InternJobResponse>? = null

    override fun fromJson(reader: JsonReader): InternJobResponse {
        reader.beginObject()

        var internsValue: List<InternResponse>? = null
        var adInfosValue: List<AdContent>? = null
        // All bits start set, meaning every defaulted parameter is unset; bit 0 is interns and bit
        // 1 is ad_infos.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the other adapters, this one accepts a JSON null and still counts the
                    // key as set, so "interns": null clears bit 0 and passes null explicitly.
                    val _v = internsAdapter.fromJson(reader)
                    // Clear the bit of this property to mark it as set.
                    mask0 = mask0 and (1 shl 0).inv()
                    internsValue = _v
                }

                1 -> {
                    val _v = adInfosAdapter.fromJson(reader)
                    // Clear the bit of this property to mark it as set.
                    mask0 = mask0 and (1 shl 1).inv()
                    adInfosValue = _v
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, reached only when both keys appeared.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InternJobResponse(
                interns = internsValue,
                adInfos = adInfosValue
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of unset parameters
            val localConstructor: Constructor<InternJobResponse> =
                this.constructorRef
                    ?: InternJobResponse::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace; e.g. with only
            // interns present the mask is 0xfffffffe, so adInfos takes its default. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                internsValue,
                adInfosValue,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InternJobResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interns")
        internsAdapter.toJson(writer, value.interns)
        writer.name("ad_infos")
        adInfosAdapter.toJson(writer, value.adInfos)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(InternJobResponse)") }
}
