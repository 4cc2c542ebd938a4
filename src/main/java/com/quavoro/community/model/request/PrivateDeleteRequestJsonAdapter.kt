/*
 * Converts PrivateDeleteRequest to and from a JSON object with the keys post_id, target_type and
 * target_id, using Moshi. Reading walks the object one key at a time and matches each key against
 * the options table. It stores each value in a nullable local and builds the request only after
 * the object closes, so every key must have been seen by the end of the loop. Writing emits the
 * three keys in a fixed order and hands the last value to AppHelpers.writeLongValue.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class PrivateDeleteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateDeleteRequest>() {

    /**
     * The order here sets the indices that the when branches in fromJson use: post_id is 0,
     * target_type is 1 and target_id is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "post_id", "target_type", "target_id"
    )

    /**
     * Both Long fields share this one adapter, although it is looked up under the postId label.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "postId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "targetType",
    )

    override fun fromJson(reader: JsonReader): PrivateDeleteRequest {
        var postId: Long? = null
        var targetType: Int? = null
        var targetId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "extra": true is dropped; both the name and its whole
                    // value must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    postId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postId", "post_id", reader)
                }

                1 -> {
                    targetType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetType", "target_type", reader)
                }

                2 -> {
                    targetId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetId", "target_id", reader)
                }
            }
        }
        reader.endObject()

        // Absent keys are checked only here, after endObject, so {"post_id":5,"target_type":1}
        // throws for target_id, while a key given twice just keeps its last value.
        @Suppress("UNCHECKED_CAST") return PrivateDeleteRequest(
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
            targetId = targetId ?: throw Util.missingProperty("targetId", "target_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateDeleteRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        longAdapter.toJson(writer, value.postId)
        writer.name("target_type")
        intAdapter.toJson(writer, value.targetType)
        writer.name("target_id")
        AppHelpers.writeLongValue(value.targetId, longAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivateDeleteRequest)"
}
