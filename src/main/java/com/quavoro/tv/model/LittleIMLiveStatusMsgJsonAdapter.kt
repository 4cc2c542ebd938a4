/*
 * Converts between a JSON object with act_id, live_status and speaker_id and a
 * LittleIMLiveStatusMsg. fromJson reads keys in any order and tracks in a bit mask whether
 * speaker_id appeared, the only property with a default. If it did, the primary constructor is
 * used; otherwise a reflective default-filling constructor, looked up once and cached in
 * constructorRef. toJson writes all three keys in fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LittleIMLiveStatusMsgJsonAdapter(moshi: Moshi) : JsonAdapter<LittleIMLiveStatusMsg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("act_id", "live_status", "speaker_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "actId")
    /**
     * Nullable, so a JSON null for speaker_id is kept rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "speakerId")

    /**
     * Volatile so a constructor cached by one thread is visible to the others.
     */
    @Volatile private var constructorRef: Constructor<LittleIMLiveStatusMsg>? = null

    override fun fromJson(reader: JsonReader): LittleIMLiveStatusMsg {
        reader.beginObject()
        var actId: Int? = null
        var liveStatus: Int? = null
        var speakerId: String? = null
        // A set bit means use that parameter's default; bit 2, value 4, belongs to speakerId.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                1 -> liveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveStatus", "live_status", reader)
                2 -> {
                    speakerId = stringAdapter.fromJson(reader)
                    // -1 without bit 2 is -5: speakerId counts as given, even as an explicit null.
                    mask = -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means every defaulted parameter was supplied, so the plain constructor suffices.
        return if (mask == -5) {
            LittleIMLiveStatusMsg(
                actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
                liveStatus = liveStatus ?: throw Util.missingProperty("liveStatus", "live_status", reader),
                speakerId = speakerId
            )
        } else {
            val localConstructor = constructorRef ?: LittleIMLiveStatusMsg::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // Mask -1 makes the constructor fill speakerId with its null default; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                actId ?: throw Util.missingProperty("actId", "act_id", reader),
                liveStatus ?: throw Util.missingProperty("liveStatus", "live_status", reader),
                speakerId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LittleIMLiveStatusMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        intAdapter.toJson(writer, value.actId)
        writer.name("live_status")
        intAdapter.toJson(writer, value.liveStatus)
        writer.name("speaker_id")
        // The speaker_id name is written on every call, whatever its value.
        stringAdapter.toJson(writer, value.speakerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LittleIMLiveStatusMsg)"
}
