/*
 * Converts between JSON objects and PostReplyResponse by collecting each key's value into a local
 * and constructing the model once the object ends. city, reply_id and role are required and fail
 * on either JSON null or absence. at is decoded by a delegate AtModel adapter and stays null when
 * it is missing. toJson writes the four keys back in a fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostReplyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostReplyResponse>() {

    /**
     * Order sets the selectName indices 0 to 3, which the fromJson branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "reply_id", "role", "at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "replyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "role")

    /**
     * Decoding of AtModel itself is left to whatever adapter this Moshi instance resolves for that
     * class.
     */
    private val atAdapter: JsonAdapter<AtModel?> = moshi.adapter(AtModel::class.java, emptySet(), "at")

    override fun fromJson(reader: JsonReader): PostReplyResponse {
        var city: String? = null
        var replyId: Long? = null
        var role: Int? = null
        var at: AtModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> replyId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("replyId", "reply_id", reader)
                2 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                // Unlike the other three branches, this one has no null check, so whatever the
                // delegate returns is stored, and a missing key leaves at as null.
                3 -> at = atAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Required fields are checked in parameter order, so the first absent one is the one
        // reported; at is passed through without a check.
        return PostReplyResponse(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            replyId = replyId ?: throw Util.missingProperty("replyId", "reply_id", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            at = at,
        )
    }

    override fun toJson(writer: JsonWriter, value: PostReplyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("reply_id")
        longAdapter.toJson(writer, value.replyId)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        // The at key is written even when the value is null; how that null appears is left to
        // atAdapter and the writer.
        writer.name("at")
        atAdapter.toJson(writer, value.at)
        writer.endObject()
    }

    /**
     * 39 covers the 21-character prefix, the 17-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PostReplyResponse").append(')')
    }
}
