/*
 * Reads and writes PrivateReportRequest as a JSON object with target_id and target_type, using
 * Moshi. Reading stores each recognised value in a nullable local, skips other keys, and checks
 * after the object ends that both keys were seen. Writing emits both keys in order and then closes
 * the object.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrivateReportRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateReportRequest>() {

    /**
     * Index 0 is target_id and index 1 is target_type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target_id", "target_type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "targetId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "targetType",
    )

    override fun fromJson(reader: JsonReader): PrivateReportRequest {
        var targetId: Long? = null
        var targetType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "reason" is discarded together with its full value,
                    // whether that value is nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    targetId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetId", "target_id", reader)
                }

                1 -> {
                    targetType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetType", "target_type", reader)
                }
            }
        }
        reader.endObject()

        // For {"target_type":3} the loop ends with targetId still null and missingProperty is
        // thrown; {"target_id":7,"target_type":3} yields PrivateReportRequest(7, 3).
        @Suppress("UNCHECKED_CAST") return PrivateReportRequest(
            targetId = targetId ?: throw Util.missingProperty("targetId", "target_id", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateReportRequest?) {
        // Passing null throws here, so callers that may hold null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_id")
        longAdapter.toJson(writer, value.targetId)
        writer.name("target_type")
        intAdapter.toJson(writer, value.targetType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivateReportRequest)"
}
