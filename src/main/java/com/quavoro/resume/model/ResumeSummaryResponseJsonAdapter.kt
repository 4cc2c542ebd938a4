/*
 * Reads and writes ResumeSummaryResponse as a JSON object with Moshi, covering three boolean
 * completion flags and two typed lists. One boolean adapter serves all three flags. The list
 * adapters hand each element to whatever adapter Moshi provides for ResumeSummaryResponse.Online
 * and ResumeSummaryResponse.Attach. fromJson rejects explicit nulls for every key and records the
 * keys it sees in a bit mask. It uses the primary constructor only when all five keys appeared;
 * otherwise it goes through a cached, reflected defaults constructor.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeSummaryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseComplete", "eduComplete", "expComplete", "online",
        "attach"
    )

    /**
     * Primitive boolean adapter shared by baseComplete, eduComplete and expComplete.
     */
    private val baseCompleteAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "baseComplete")

    /**
     * Types.newParameterizedType builds the List<Online> type at runtime so Moshi can find an
     * element adapter for it; a JSON null list is caught in fromJson.
     */
    private val onlineAdapter: JsonAdapter<List<ResumeSummaryResponse.Online>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResumeSummaryResponse.Online::class.java),
            emptySet(), "online")

    private val attachAdapter: JsonAdapter<List<ResumeSummaryResponse.Attach>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ResumeSummaryResponse.Attach::class.java), emptySet(), "attach")

    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse {
        // The flags start as false, not null, because on the defaults path they are passed to
        // primitive boolean parameters, and reflection cannot unbox a null there; the constructor
        // ignores the value whenever the mask bit asks for the default.
        var baseComplete: Boolean? = false
        var eduComplete: Boolean? = false
        var expComplete: Boolean? = false
        var online: List<ResumeSummaryResponse.Online>? = null
        var attach: List<ResumeSummaryResponse.Attach>? = null
        // Bit i (0 to 4) is cleared when key i of options is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseComplete = baseCompleteAdapter.fromJson(reader)
                    // Each key may be absent, but a key present with a JSON null throws, with the
                    // property and path in the message.
                    if (baseComplete == null) {
                        throw Util.unexpectedNull("baseComplete", "baseComplete", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    eduComplete = baseCompleteAdapter.fromJson(reader)
                    if (eduComplete == null) {
                        throw Util.unexpectedNull("eduComplete", "eduComplete", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expComplete = baseCompleteAdapter.fromJson(reader)
                    if (expComplete == null) {
                        throw Util.unexpectedNull("expComplete", "expComplete", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    online = onlineAdapter.fromJson(reader)
                    if (online == null) {
                        throw Util.unexpectedNull("online", "online", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    attach = attachAdapter.fromJson(reader)
                    if (attach == null) {
                        throw Util.unexpectedNull("attach", "attach", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name then value, so extra fields in the payload
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -32, the mask with bits 0 to 4 cleared. Example: input without "attach"
        // leaves bit 4 set, giving 0xFFFFFFF0, so the defaults constructor runs and supplies
        // attach's default.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            ResumeSummaryResponse(
                baseComplete = baseComplete!!,
                eduComplete = eduComplete!!,
                expComplete = expComplete!!,
                online = online!!,
                attach = attach!!
            )
        } else {
            // The elvis operator falls back to a reflective lookup only while no constructor is
            // cached, and also stores the result for later calls.
            val localConstructor: Constructor<ResumeSummaryResponse> = this.constructorRef ?:
                ResumeSummaryResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // online and attach can be null here only when their bits are still set, and in that
            // case the constructor replaces them with defaults.
            localConstructor.newInstance(
                baseComplete,
                eduComplete,
                expComplete,
                online,
                attach,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all five keys in the order of options; a null root throws, so wrap the adapter
     * with nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseComplete")
        baseCompleteAdapter.toJson(writer, value.baseComplete)
        writer.name("eduComplete")
        baseCompleteAdapter.toJson(writer, value.eduComplete)
        writer.name("expComplete")
        baseCompleteAdapter.toJson(writer, value.expComplete)
        writer.name("online")
        onlineAdapter.toJson(writer, value.online)
        writer.name("attach")
        attachAdapter.toJson(writer, value.attach)
        writer.endObject()
    }

    /**
     * Adapter description for debugging; 43 only sizes the builder.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ResumeSummaryResponse")
        append(')')
    }
}
