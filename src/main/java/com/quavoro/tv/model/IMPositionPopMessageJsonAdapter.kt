/*
 * Converts IMPositionPopMessage to and from a JSON object with required "act_id" and "intern_id"
 * numbers. fromJson accepts keys in any order, skips unknown ones and throws if either value is
 * null or absent. toJson writes both keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMPositionPopMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMPositionPopMessage>() {

    /**
     * Index 0 fills actId and index 1 fills internId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "act_id", "intern_id"
    )

    /**
     * One Long adapter reads and writes both IDs, since the two fields share the same type.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "actId")

    override fun fromJson(reader: JsonReader): IMPositionPopMessage? {
        reader.beginObject()
        var actId: Long? = null
        var internId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    actId = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected as soon as it is read, rather than being
                    // left to the missing-key check.
                    if (actId == null) throw Util.unexpectedNull("actId", "act_id", reader)
                }

                1 -> {
                    internId = longAdapter.fromJson(reader)
                    if (internId == null) throw Util.unexpectedNull("internId", "intern_id", reader)
                }
            }
        }
        reader.endObject()

        // If both keys are absent, the check on actId throws first, so internId is never reported.
        return IMPositionPopMessage(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            internId = internId ?: throw Util.missingProperty("internId", "intern_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMPositionPopMessage?) {
        // Callers must wrap this adapter with nullSafe to write a null message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        longAdapter.toJson(writer, value.actId)
        writer.name("intern_id")
        longAdapter.toJson(writer, value.internId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IMPositionPopMessage").append(')')
    }
}
