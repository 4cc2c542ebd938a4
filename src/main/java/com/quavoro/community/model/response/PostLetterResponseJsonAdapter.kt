/*
 * Reads and writes PostLetterResponse as a JSON object with the keys post_id, type and tips. Only
 * type is required: post_id and tips are read without a null check, so a missing key or a JSON
 * null leaves them null. The type key goes through a primitive int adapter and fails if it is null
 * or absent. Unknown keys are skipped together with their values.
 */
package com.quavoro.community.model.response

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostLetterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostLetterResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("post_id", "type", "tips")

    /**
     * This is the boxed Integer type, unlike the primitive adapter used for type, which lets
     * post_id decode to null.
     */
    private val postIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "post_id")

    private val typeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    private val tipsAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tips")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(40, "GeneratedJsonAdapter(PostLetterResponse)")
    override fun fromJson(reader: JsonReader): PostLetterResponse {
        var postId: Int? = null
        var type: Int? = null
        var tips: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so {"post_id": null} is accepted and stored as
                // null.
                0 -> postId = postIdAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> tips = tipsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"type": 2} yields postId = null, type = 2 and tips = null, while {"tips": "x"}
        // throws missingProperty for type.
        return PostLetterResponse(
            postId = postId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            tips = tips
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostLetterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("post_id")
        postIdAdapter.toJson(writer, value_.postId)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("tips")
        tipsAdapter.toJson(writer, value_.tips)

        writer.endObject()
    }


}
