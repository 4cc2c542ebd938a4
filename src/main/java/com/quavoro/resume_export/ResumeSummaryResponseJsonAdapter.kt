/*
 * Converts ResumeSummaryResponse to and from JSON with Moshi, delegating the flags and the two
 * object lists to adapters fetched from Moshi at construction. Reading matches each key against a
 * fixed options table, keeps the value in a local and clears that field's bit in a mask. The mask
 * then decides whether the plain constructor can be called or the Kotlin defaults constructor must
 * fill absent fields. Writing emits all five keys in one fixed order.
 */
package com.quavoro.resume_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResumeSummaryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResumeSummaryResponse>() {
    /**
     * The order of these names fixes the indexes selectName returns, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseComplete",
        "eduComplete",
        "expComplete",
        "online",
        "attach",
    )

    @Suppress("UncheckedCast")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "baseComplete")

    private val onlineListAdapter: JsonAdapter<List<ResumeSummaryResponse.Online>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ResumeSummaryResponse.Online::class.java), emptySet(), "online")

    private val attachListAdapter: JsonAdapter<List<ResumeSummaryResponse.Attach>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ResumeSummaryResponse.Attach::class.java), emptySet(), "attach")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResumeSummaryResponse").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<ResumeSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse {
        reader.beginObject()
        // Placeholders only: if a key never appears, its mask bit stays set and the defaults
        // constructor uses the property's declared default instead.
        var baseComplete: Boolean? = false
        var eduComplete: Boolean? = false
        var expComplete: Boolean? = false
        var online: List<ResumeSummaryResponse.Online>? = null
        var attach: List<ResumeSummaryResponse.Attach>? = null
        // All bits start set; bits 0 to 4 track baseComplete, eduComplete, expComplete, online and
        // attach, each cleared once its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with an explicit JSON null is rejected, so only a missing key
                    // falls back to the default.
                    baseComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseComplete",
                        "baseComplete", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eduComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eduComplete",
                        "eduComplete", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    expComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expComplete",
                        "expComplete", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    online = onlineListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
                        reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    attach = attachListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attach", "attach",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. Example:
        // JSON with only baseComplete and online gives -1 & ~1 & ~8 = 0xfffffff6, so the
        // reflective path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResumeSummaryResponse(
                baseComplete = baseComplete!!,
                eduComplete = eduComplete!!,
                expComplete = expComplete!!,
                online = online as MutableList<ResumeSummaryResponse.Online>,
                attach = attach as MutableList<ResumeSummaryResponse.Attach>
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<ResumeSummaryResponse> = this.constructorCache
            ?: ResumeSummaryResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorCache = it }
        // Argument order and types must match the synthetic constructor looked up above, with the
        // int mask telling it which arguments to replace by defaults and the marker passed as
        // null.
        return localConstructor.newInstance(
            baseComplete,
            eduComplete,
            expComplete,
            online,
            attach,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the options table, so output from here reads back through fromJson with
        // every bit cleared and takes the direct-constructor path.
        writer.beginObject()
        writer.name("baseComplete")
        booleanAdapter.toJson(writer, value_.baseComplete)
        writer.name("eduComplete")
        booleanAdapter.toJson(writer, value_.eduComplete)
        writer.name("expComplete")
        booleanAdapter.toJson(writer, value_.expComplete)
        writer.name("online")
        onlineListAdapter.toJson(writer, value_.online)
        writer.name("attach")
        attachListAdapter.toJson(writer, value_.attach)
        writer.endObject()
    }
}
