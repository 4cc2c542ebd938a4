/*
 * Reads and writes ResumeSummaryResponse with Moshi: three Boolean flags and two lists of nested
 * Online and Attach objects. Each list is decoded by a delegate built for its parameterized List
 * type. fromJson tracks the keys it has seen in a bit mask. It uses the plain constructor when all
 * five keys appear and the Kotlin defaults constructor otherwise. A JSON null for any of the five
 * keys throws.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResumeSummaryResponse>() {
    /**
     * The index order here decides which when branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseComplete",
        "eduComplete",
        "expComplete",
        "online",
        "attach",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "baseComplete",
    )
    /**
     * Types.newParameterizedType builds the List<Online> type, so Moshi supplies a list adapter
     * that hands each element to the Online adapter.
     */
    private val onlineListAdapter: JsonAdapter<List<ResumeSummaryResponse.Online>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ResumeSummaryResponse.Online::class.java),
        emptySet(), "online",
    )
    private val attachListAdapter: JsonAdapter<List<ResumeSummaryResponse.Attach>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ResumeSummaryResponse.Attach::class.java),
        emptySet(), "attach",
    )

    @Volatile private var cachedConstructor: Constructor<ResumeSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse {
        var baseComplete = false
        var eduComplete = false
        var expComplete = false
        // These stay null until their key is read. If a key is absent, its bit stays set and the
        // defaults constructor substitutes the declared default.
        var online: List<ResumeSummaryResponse.Online>? = null
        var attach: List<ResumeSummaryResponse.Attach>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseComplete", "baseComplete", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    eduComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eduComplete", "eduComplete", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expComplete", "expComplete", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // The lists are non-null, so an explicit null for online throws here rather
                    // than being passed on.
                    online = onlineListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "online", "online", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    attach = attachListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attach", "attach", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the low five bits are all cleared, every key appeared, so online and attach hold
        // non-null lists and the casts succeed. Example: JSON with only baseComplete and online
        // clears bits 0 and 3, giving a mask of 0xFFFFFFF6, so the defaults path runs instead.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ResumeSummaryResponse(
                baseComplete = baseComplete,
                eduComplete = eduComplete,
                expComplete = expComplete,
                online = online as List<ResumeSummaryResponse.Online>,
                attach = attach as List<ResumeSummaryResponse.Attach>,
            )
        }
        // This matches the defaults constructor: three Booleans, two Lists, the Int mask and the
        // marker. List::class.java stands for both erased list types.
        val localConstructor: Constructor<ResumeSummaryResponse> = cachedConstructor
            ?: ResumeSummaryResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
        // Bits still set in mask select each absent property's default, and null fills the marker
        // slot.
        return localConstructor.newInstance(
            baseComplete, eduComplete, expComplete, online, attach, mask, null,
        )
    }

    /**
     * Writes all five keys in options order. A null model is rejected rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseComplete"); booleanAdapter.toJson(writer, value_.baseComplete)
        writer.name("eduComplete"); booleanAdapter.toJson(writer, value_.eduComplete)
        writer.name("expComplete"); booleanAdapter.toJson(writer, value_.expComplete)
        writer.name("online"); onlineListAdapter.toJson(writer, value_.online)
        writer.name("attach"); attachListAdapter.toJson(writer, value_.attach)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSummaryResponse)"
}
